/*
 * Stand-in for small-video-record's automatic variable-bitrate mode (com.zero.smallvideorecord.model), which is
 * not served here: the bitrate mode a LocalMediaConfig asks the compressor for.
 */
package com.zero.smallvideorecord.model;

public class AutoVBRMode {
}
