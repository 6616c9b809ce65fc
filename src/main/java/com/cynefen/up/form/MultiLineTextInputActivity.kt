/*
 * Edits a single text value on its own screen, set up through the intent extras named in the
 * companion object, and returns the edited text under EXTRA_TEXT with RESULT_OK. onCreate applies
 * the label as the toolbar title, the maximum length to the word-count container, a fixed line
 * count, the starting text and the hint. The save item checks the length against the minimum and
 * maximum extras and finishes only when both checks pass; otherwise a toast states the limit.
 * Every finish hides the soft keyboard first.
 */
package com.cynefen.up.form

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import butterknife.bindView
import com.cynefen.up.R
import com.cynefen.up.message.ToastView
import com.cynefen.up.ui.base.BaseActivity
import com.cynefen.up.ui.widget.BusinessWordLengthWatchEditText
import org.jetbrains.anko.minLines

/**
 * 文本编辑
 */
class MultiLineTextInputActivity : BaseActivity() {

    companion object {
        const val EXTRA_FIELD_LABEL = "MultiLineTextInputActivity.EXTRA_FIELD_LABEL"
        const val EXTRA_TEXT = "MultiLineTextInputActivity.EXTRA_TEXT"
        const val EXTRA_TEXT_MIN = "MultiLineTextInputActivity.EXTRA_TEXT_MIN"
        const val EXTRA_TEXT_MAX = "MultiLineTextInputActivity.EXTRA_TEXT_MAX"
        const val EXTRA_TEXT_LINES = "MultiLineTextInputActivity.EXTRA_TEXT_LINES"
        const val EXTRA_HINT = "MultiLineTextInputActivity.EXTRA_HINT"
    }

    override val statPageName: String by lazy { getString(R.string.stat_page_multiline_text_input) }

    private val textInputContainer: BusinessWordLengthWatchEditText by bindView(R.id.edt_input)

    private val textInput: EditText by bindView(R.id.wledt_edittext)

    @Suppress("NestedBlockDepth")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.form_instance_menu, menu)
        return true
    }

    @Suppress("NestedBlockDepth")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The minimum defaults to 0, so there is no lower bound. The maximum defaults to -1, and
        // any maximum of 0 or less turns the upper check off. With min 5 and max 200, a
        // 3-character text shows the minimum toast and the screen stays open, while a 50-character
        // text is returned.
        return when (item.itemId) {
            R.id.menu_save -> {
                val textMin = intent.getIntExtra(MultiLineTextInputActivity.EXTRA_TEXT_MIN,0 )
                val textMax = intent.getIntExtra(MultiLineTextInputActivity.EXTRA_TEXT_MAX, -1)
                if (textInput.text.length  < textMin) {
                    val messageText = getString(R.string.text_content_length_must_great_than_placeholder,textMin )
                    toastMessage(messageText)
                } else if ( textMax > 0 && textInput.text.length > textMax) {
                    val messageText = getString(R.string.text_content_length_must_less_than_placeholder,textMax)
                    toastMessage(messageText)
                } else {
                    val data = Intent()
                    data.putExtra(EXTRA_TEXT, textInput.text.toString())
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.multiline_text_input_act)
        val title = intent.getStringExtra(EXTRA_FIELD_LABEL)
        setToolbarTitle(title)
        // Uses the same -1 default as the save check, so the container and the save limit read the
        // same extra in the same way.
        textInputContainer.maxWordLength = intent.getIntExtra(EXTRA_TEXT_MAX, -1)

        // Defaults to one line. Setting minLines and maxLines to the same value fixes the height,
        // and a value of 0 or less keeps the layout's own line settings.
        val textLines: Int = intent.getIntExtra(EXTRA_TEXT_LINES, 1)
        if (textLines > 0) {
            textInput.minLines = textLines
            textInput.maxLines = textLines

        }
        textInput.setText(intent.getStringExtra(EXTRA_TEXT))
        textInput.hint = intent.getStringExtra(EXTRA_HINT)
    }

    /**
     * Overridden so that closing through the save path, or any other finish call, first asks the
     * input method to hide the keyboard for the focused window.
     */
    override fun finish() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                currentFocus?.windowToken, 0)
        super.finish()

    }


}
