package com.pelrevel.nim.nim.ui;

/**
 * The same write as NewVideoMapper, for a folder that already holds other videos.
 */
class CachedVideoMapper extends NewVideoMapper {

    CachedVideoMapper(VideoItemClickListener listener) {
        super(listener);
    }
}
