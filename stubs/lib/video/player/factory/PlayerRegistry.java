/*
 * Stand-in for GSYVideoPlayer's player factory, under the name lib.video.player.factory.PlayerRegistry that the
 * app imports: which engine class the video players create.
 */
package lib.video.player.factory;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public final class PlayerRegistry {
    private static Class<? extends Exo2PlayerManager> engine = Exo2PlayerManager.class;

    private PlayerRegistry() {
    }

    public static void register(Class<? extends Exo2PlayerManager> engineClass) {
        engine = engineClass;
    }

    /** A new engine of the registered class. */
    public static Exo2PlayerManager create() {
        try {
            return engine.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create player engine " + engine.getName(), e);
        }
    }
}
