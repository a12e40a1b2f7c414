package unnamed;

/**
 * A colour filter for the GL render view: the fragment shader that samples the video's external
 * texture (sampler sTexture, coordinate vTexCoord). The plain filter draws the frame unchanged.
 */
public class Filter {

    public static final String PLAIN_SHADER = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 vTexCoord;\n"
            + "uniform samplerExternalOES sTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(sTexture, vTexCoord);\n"
            + "}\n";

    public final String fragmentShader;

    public Filter() {
        this(PLAIN_SHADER);
    }

    public Filter(String fragmentShader) {
        this.fragmentShader = fragmentShader;
    }
}
