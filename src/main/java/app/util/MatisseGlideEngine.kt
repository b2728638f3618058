package app.util

import com.zhihu.matisse.engine.ImageEngine

/**
 * The image engine handed to the album picker. The picker draws its own thumbnails, so the engine
 * needs no member of its own.
 */
class MatisseGlideEngine : ImageEngine
