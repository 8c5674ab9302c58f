/*
 * Inherits all FileProvider behavior unchanged under its own class name.
 */
package com.welvano.Utils;

import androidx.core.content.FileProvider;

public class RongYunProvider extends FileProvider {
}
