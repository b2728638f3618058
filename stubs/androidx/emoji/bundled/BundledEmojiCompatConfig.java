package androidx.emoji.bundled;

import android.content.Context;

import androidx.emoji.text.EmojiCompat;
import androidx.emoji2.text.DefaultEmojiCompatConfig;

/**
 * Stand-in for the old androidx.emoji-bundled BundledEmojiCompatConfig (not served here). No emoji
 * font is bundled with the app here, so it hands on to the served emoji2's default configuration,
 * which uses the emoji font that the system provides (none: emoji2 stays off and the system font
 * draws the emoji).
 */
public class BundledEmojiCompatConfig extends EmojiCompat.Config {
    public BundledEmojiCompatConfig(Context context) {
        super(DefaultEmojiCompatConfig.create(context));
    }
}
