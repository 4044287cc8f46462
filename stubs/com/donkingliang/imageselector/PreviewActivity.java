// Stand-in for the donkingliang image selector's preview screen: shows the images it is handed.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

/** The images are paths or URIs in the string list extra {@link #EXTRA_IMAGES}, shown one under another. */
public class PreviewActivity extends Activity {

    public static final String EXTRA_IMAGES = "images";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ArrayList<String> images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        if (images != null) {
            for (String image : images) {
                ImageView view = new ImageView(this);
                view.setAdjustViewBounds(true);
                view.setImageURI(Uri.parse(image));
                list.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }
}
