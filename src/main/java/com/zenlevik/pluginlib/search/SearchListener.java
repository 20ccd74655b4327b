/*
 * Search callbacks: onNoResult when the input empties, onSearch with the cleaned keyword.
 */
package com.zenlevik.pluginlib.search;

public interface SearchListener {
    void onNoResult();

    void onSearch(String keyword);
}
