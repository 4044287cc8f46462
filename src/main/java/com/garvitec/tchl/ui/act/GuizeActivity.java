/*
 * Displays a fixed layout only; onCreate sets the content view and adds no data or input handling.
 */
package com.garvitec.tchl.ui.act;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.garvitec.tchl.R;

public class GuizeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sys_msg_detail);

    }
}
