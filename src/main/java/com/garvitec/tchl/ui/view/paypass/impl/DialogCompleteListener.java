package com.garvitec.tchl.ui.view.paypass.impl;

/**
 * Receives the pay password as typed (plain text); the presenters hash it.
 */
public interface DialogCompleteListener {
    /**
     * Called only with non-empty text, after the dialog has closed.
     */
    void dialogCompleteListener(String inputText);
}
