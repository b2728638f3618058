package com.mj.app.camera.view

/**
 * Bounds of a compressed photo in bytes: ImageCompressor lowers the JPEG quality until the
 * picture is no larger than MAX_FILE_SIZE, and stops before it falls below MIN_FILE_SIZE;
 * ImageUtil copies smaller pictures unchanged.
 */
const val MAX_FILE_SIZE = 1024 * 1024
const val MIN_FILE_SIZE = 100 * 1024
