package com.dratero.appam_thindra_muyal;

/**
 * One page of the book: its chapter title, its page number and a third value that the reader
 * leaves empty.
 */
public class DataModel {

    private final String title;
    private final String pageNo;
    private final String description;

    public DataModel(String title, String pageNo, String description) {
        this.title = title;
        this.pageNo = pageNo;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getPageNo() {
        return pageNo;
    }
}
