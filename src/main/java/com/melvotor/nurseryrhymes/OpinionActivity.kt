package com.melvotor.nurseryrhymes

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.click.OpinionTextWatcher
import app.handler.KeyboardResultReceiver
import com.peppapig.story2019.R
import kotlinx.android.synthetic.main.activity_opinion.*

/**
 * Feedback page: a text field whose counter reads "N/999", and a back control.
 */
class OpinionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_opinion)
        backBtn.setOnClickListener { finish() }
        editView.addTextChangedListener(OpinionTextWatcher(this))
        editView.requestFocus()
        // The receiver toggles the keyboard on if showing it left it hidden.
        editView.post {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editView, InputMethodManager.SHOW_IMPLICIT, KeyboardResultReceiver(Handler()))
        }
    }

    fun findCachedViewById(id: Int): View? = findViewById(id)
}
