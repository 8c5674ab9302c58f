/*
 * A contract for panels that can be shown and hidden on request.
 */
package com.welvano.View.expandTableView.view;

public interface ViewBaseAction {
    void show();
    void hide();
}
