package unnamed;

/**
 * One entry of the suit strip: the drawable shown in the strip and the frame laid over the photo.
 */
public class StickerItem {
    private final int thumbnailResId;
    private final int frameResId;

    public StickerItem(int thumbnailResId, int frameResId) {
        this.thumbnailResId = thumbnailResId;
        this.frameResId = frameResId;
    }

    public int getThumbnailResId() {
        return thumbnailResId;
    }

    public int getFrameResId() {
        return frameResId;
    }
}
