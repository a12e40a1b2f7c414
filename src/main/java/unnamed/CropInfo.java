package unnamed;

/** How a photo of the preview was cropped: the cropped file and the scale and offset chosen. */
public class CropInfo {
    public String path = "";
    public float scale = 1.0f;
    public float translateX;
    public float translateY;
}
