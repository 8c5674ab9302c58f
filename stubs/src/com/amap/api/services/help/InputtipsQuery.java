/* Stand-in for the AMap search service's input-tips query (the vendor's search servers can't be had): the words typed and the city. */
package com.amap.api.services.help;

public class InputtipsQuery {

    final String keyword;
    final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    /**
     * This stub ignores the flag, while AMap keeps tips to the city when it is true.
     */
    public void setCityLimit(boolean cityLimit) {
    }
}
