/*
 * Layer group that draws its full child list six times, once through each tile filter indexed 0 to
 * 5, with the same progress. It then overlays a cover bitmap through a grid overlay filter. The
 * cover frame is built in prepareFrame, and updateLayout sizes all seven filters to the layer's
 * full bounds.
 */
package unnamed;

import com.calnonex.video.maker.R;

public class NineCellLayer
        extends BitmapLayerGroup {
    public GridOverlayFilter cellGroup = new GridOverlayFilter();
    /**
     * Cover frame built in prepareFrame; it stays null until that runs.
     */
    public AspectFitCalculator coverTexture;
    /**
     * Each tile filter gets its own index from 0 to 5, while all six share the same bounds.
     */
    public TileFilter topLeftCell = new TileFilter(0);
    public TileFilter topCell = new TileFilter(1);
    public TileFilter topRightCell = new TileFilter(2);
    public TileFilter rightCell = new TileFilter(3);
    public TileFilter bottomRightCell = new TileFilter(4);
    public TileFilter bottomCell = new TileFilter(5);

    public NineCellLayer(int id) {
        super(id, 0);
    }

    @Override
    public void prepareFrame() {
        super.prepareFrame();
        // After the parent's frame setup, the cover drawable is decoded at 720×720 and wrapped by
        // createFrame.
        this.coverTexture = createFrame(BitmapUtils.decodeResource(R.drawable.nine_cell_cover, 720, 720), true);
    }

    @Override
    public void drawContent(DrawContext context, float progress, boolean preview) {
        // collectChildren is called again for each pass, and the passes run in tile index order 0
        // to 5, so later tiles draw over earlier ones.
        this.drawChildren(context, this.topLeftCell, this.collectChildren(), new float[]{progress});
        this.drawChildren(context, this.topCell, this.collectChildren(), new float[]{progress});
        this.drawChildren(context, this.topRightCell, this.collectChildren(), new float[]{progress});
        this.drawChildren(context, this.rightCell, this.collectChildren(), new float[]{progress});
        this.drawChildren(context, this.bottomRightCell, this.collectChildren(), new float[]{progress});
        this.drawChildren(context, this.bottomCell, this.collectChildren(), new float[]{progress});

        // The context is cast to a RenderTarget and bound only for the cover draw. When canDraw
        // refuses the cover frame the draw is skipped, but unbind still runs.
        RenderTarget target = (RenderTarget) context;
        target.bind();
        if(this.canDraw(target, this.coverTexture)) {
            // The grid filter gets the cover's texture id, its source and target rectangles, and
            // the layer bounds.
            this.cellGroup.draw(this.coverTexture.config.textureId, this.coverTexture.sourceRect, this.coverTexture.targetRect, this.bounds);
        }
        target.unbind();
    }

    @Override
    public boolean updateLayout() {
        // Filters are prepared and sized only once the bounds are non-empty; the float bounds are
        // truncated to ints.
        if(!this.bounds.isEmpty()) {
            this.cellGroup.prepare();
            this.cellGroup.setBounds(((int) this.bounds.left), ((int) this.bounds.top), ((int) this.bounds.right)
                    , ((int) this.bounds.bottom));
            this.topLeftCell.prepare();
            this.topLeftCell.setBounds(((int) this.bounds.left), ((int) this.bounds.top), ((int) this.bounds.right)
                    , ((int) this.bounds.bottom));
            this.topCell.prepare();
            this.topCell.setBounds(((int) this.bounds.left), ((int) this.bounds.top), ((int) this.bounds.right)
                    , ((int) this.bounds.bottom));
            this.topRightCell.prepare();
            this.topRightCell.setBounds(((int) this.bounds.left), ((int) this.bounds.top), ((int) this.bounds.right)
                    , ((int) this.bounds.bottom));
            this.rightCell.prepare();
            this.rightCell.setBounds(((int) this.bounds.left), ((int) this.bounds.top), ((int) this.bounds.right), ((int) this.bounds.bottom));
            this.bottomRightCell.prepare();
            this.bottomRightCell.setBounds(((int) this.bounds.left), ((int) this.bounds.top), ((int) this.bounds.right)
                    , ((int) this.bounds.bottom));
            this.bottomCell.prepare();
            this.bottomCell.setBounds(((int) this.bounds.left), ((int) this.bounds.top), ((int) this.bounds.right), ((int) this.bounds.bottom));
        }

        return true;
    }

    @Override
    public int getFrameCount() {
        // Fixed at six, independent of the number of children.
        return 6;
    }
}
