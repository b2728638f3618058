package androidx.emoji.text;

/**
 * Stand-in for the old androidx.emoji EmojiCompat (not served here): hands on to the served
 * androidx.emoji2 EmojiCompat, which does the work.
 */
public class EmojiCompat {

    /** A configuration of the old API: it carries the emoji2 configuration that does the work. */
    public abstract static class Config {
        final androidx.emoji2.text.EmojiCompat.Config emoji2Config;

        protected Config(androidx.emoji2.text.EmojiCompat.Config emoji2Config) {
            this.emoji2Config = emoji2Config;
        }
    }

    /** Sets emoji2 up with the given configuration; null when it carries none (emoji2 then stays off). */
    public static androidx.emoji2.text.EmojiCompat init(Config config) {
        return config.emoji2Config == null ? null : androidx.emoji2.text.EmojiCompat.init(config.emoji2Config);
    }
}
