/*
 * Holds an int key, image strings, text content and image Uris as public fields.
 */
package com.garvitec.tchl.modle;

import android.net.Uri;

import java.util.List;

public class PublishJobEvent {

    public int key;
    public String[] img;
    public String content;
    public List<Uri> imgUris;

}
