/*
 * Plain holder for one row of a choice list: the shown text, an id and a selected flag, each set
 * through its own setter; only the text has a getter.
 */
package com.garvitec.tchl.modle;

/**
 * One row of a drop-down choice list.
 */
public class ListPopEntity {

    private String content;
    private String content_id;
    private boolean select;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
