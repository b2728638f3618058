/*
 * Stand-in for Matisse's ImageEngine (com.zhihu.matisse.engine), which is not served here. The stand-in picker
 * is the system's, which draws its own thumbnails, so the engine is only handed over and holds no member.
 */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
