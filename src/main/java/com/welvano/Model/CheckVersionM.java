package com.welvano.Model;

/**
 * Answer of the app version check.
 */
public class CheckVersionM {

    private VersionCheck resultObj;

    public VersionCheck getResultObj() {
        return resultObj;
    }

    public static class VersionCheck {

        /**
         * Latest version name.
         */
        private String version;
        /**
         * What the new version brings.
         */
        private String message;
        /**
         * True when a newer version than the installed one exists.
         */
        private boolean isVersion;
        /**
         * "1" to show the update dialog.
         */
        private String isShow;
        /**
         * "1" when the update is mandatory.
         */
        private String isUpdate;

        public String getVersion() {
            return version;
        }

        public String getMessage() {
            return message;
        }

        /**
         * A boolean field, so it is false when the server omits it.
         */
        public boolean isVersion() {
            return isVersion;
        }

        /**
         * isShow and isUpdate are compared with "1" as text; null or any other value means no.
         */
        public String getIsShow() {
            return isShow;
        }

        public String getIsUpdate() {
            return isUpdate;
        }
    }
}
