package com.dratero.appam_thindra_muyal;

/**
 * One page of the book: its chapter title and its page number. The third value, which the reader
 * leaves empty, is not kept: nothing reads it.
 */
public class DataModel {

    private final String title;
    private final String pageNo;

    public DataModel(String title, String pageNo, String description) {
        this.title = title;
        this.pageNo = pageNo;
    }

    public String getTitle() {
        return title;
    }

    public String getPageNo() {
        return pageNo;
    }
}
