/*
 * Declares callbacks for selecting an index or range and toggling editing.
 */
package com.evbebex.weather.ui.locationmanager;

public interface LocationListener {
    void setSelectedIndex(int position);
    void setSelectedRange(int position, int size);
    void setEditable(boolean editable);
    boolean isEditing();
}
