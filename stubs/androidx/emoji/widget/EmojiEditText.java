package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.EditText;
import androidx.emoji2.text.EmojiCompat;

/**
 * Stand-in for the old androidx.emoji EmojiEditText (not served here): an edit text whose set text
 * the served emoji2 EmojiCompat processes (emoji drawn from its font) once that has loaded.
 */
public class EmojiEditText extends EditText {
    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text != null && EmojiCompat.isConfigured()
                && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            text = EmojiCompat.get().process(text);
        }
        super.setText(text, type);
    }
}
