/*
 * Callback for a click on a list item, identified by its position.
 */
package com.quatelix.app.utils;

public interface OnItemClickListener {
    void onClick(int position);
}
