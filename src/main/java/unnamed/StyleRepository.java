/*
 * Loads makeup style presets from the style.json asset once, caches them, and turns a chosen
 * preset into effect settings. getStyles reads the asset fully into memory, parses it with Gson
 * into StyleItem objects, then fills in each item's effect node paths and icon before the list
 * stays cached in styles. applyBeautyParams does not use the cache: it takes any StyleItem and
 * pushes its skin, deform, beauty and makeup strengths to a BeautyEffectsSetter, using the same
 * BeautyUtils paths as the node lists. The single instance is reached through InstanceHolder.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.calnonex.video.maker.R;
import com.calnonex.video.maker.VibeApplication;
import com.calnonex.video.maker.effects.model.StyleItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StyleRepository {

  /**
   * Cached parse result. Null means either not loaded yet or the last load produced nothing, and
   * in both cases the next getStyles call reads the asset again.
   */
  public List<StyleItem> styles;
  private StyleRepository() {
    super();
  }
  public List<StyleItem> getStyles() {
    // A non-null cache, even an empty list, is returned as is, without touching the asset.
    if (styles != null) {
      return styles;
    } else {
      // The empty list is only a placeholder that the Gson result replaces below. It stays cached
      // only if parsing throws before that assignment.
      styles = new ArrayList<>();
    }
    String json = "";
    Context context = VibeApplication.instance;
    try {
      AssetManager am = AppContext.get().getAssets();
      InputStream is = am.open("style.json");
      byte[] b;
      // With no stream, b stays null and json keeps its empty default.
      if (is == null) {
        b = null;
      } else {
        // read the whole asset in 8 KB chunks
        ByteArrayOutputStream os;
        try {
          os = new ByteArrayOutputStream();
          byte[] buffer = new byte[8192];
          int read;
          while ((read = is.read(buffer, 0, 8192)) != -1) {
            os.write(buffer, 0, read);
          }
        } catch (IOException e) {
          // A read failure discards the partial bytes, so json stays empty rather than holding a
          // truncated document.
          e.printStackTrace();
          os = null;
        } finally {
          // The stream is closed whether or not reading succeeded; a failure to close is only
          // logged.
          try {
            is.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
        b = os == null ? null : os.toByteArray();
      }
      if (b != null) {
        // StringUtils.isSpace treats null as blank, so this branch runs and decodes with the
        // platform default charset; the named-charset branch is not reached.
        if (StringUtils.isSpace(null)) {
          json = new String(b);
        } else {
          try {
            json = new String(b, (String) null);
          } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
          }
        }
      }
    } catch (IOException e) {
      // A failure to open the asset is only logged, and json stays empty.
      e.printStackTrace();
    }
    Gson gson = new Gson();
    Type stylesType = new TypeToken<List<StyleItem>>() {
    }.getType();
    // Gson returns null for empty input, so any read failure ends with styles set to null and a
    // fresh empty list returned. Malformed JSON instead throws out of this method.
    styles = gson.fromJson(json, stylesType);

    if (styles != null && styles.size() > 0) {
      for (StyleItem style : styles) {

        //composeNodes
        ArrayList<String> list = new ArrayList<>();
        list.add(BeautyUtils.getSkinPath());
        list.add(BeautyUtils.getDeformPath());
        list.add(BeautyUtils.getBeautyPath());
        String blushId = style.getBlushId();
        if (!TextUtils.isEmpty(blushId)) {
          list.add("blush" + File.separator + blushId);
        }
        String lipId = style.getLipId();
        if (!TextUtils.isEmpty(lipId)) {
          list.add("lip" + File.separator + lipId);
        }
        String facialId = style.getFacialId();
        if (!TextUtils.isEmpty(facialId)) {
          list.add("facial" + File.separator + facialId);
        }
        String eyebrowId = style.getEyebrowId();
        if (!TextUtils.isEmpty(eyebrowId)) {
          list.add("eyebrow" + File.separator + eyebrowId);
        }
        String eyeShadowId = style.getEyeShadowId();
        if (!TextUtils.isEmpty(eyeShadowId)) {
          list.add("eyeshadow" + File.separator + eyeShadowId);
        }
        String pupilId = style.getPupilId();
        if (!TextUtils.isEmpty(pupilId)) {
          list.add("pupil" + File.separator + pupilId);
        }
        String hairId = style.getHairId();
        if (!TextUtils.isEmpty(hairId)) {
          list.add("hair" + File.separator + hairId);
        }
        style.setComposeNodes(list.toArray(new String[0]));
        String styleName = style.getStyleName();
        // Ten two-letter style names map to their icon drawables; any other name, including null,
        // leaves the icon id unchanged.
        if (TextUtils.equals(styleName, "RO")) {
          style.setIconId(R.drawable.icon_style_ro);
        } else if (TextUtils.equals(styleName, "SU")) {
          style.setIconId(R.drawable.icon_style_su);
        } else if (TextUtils.equals(styleName, "GL")) {
          style.setIconId(R.drawable.icon_style_gl);
        } else if (TextUtils.equals(styleName, "BL")) {
          style.setIconId(R.drawable.icon_style_bl);
        } else if (TextUtils.equals(styleName, "BA")) {
          style.setIconId(R.drawable.icon_style_ba);
        } else if (TextUtils.equals(styleName, "GO")) {
          style.setIconId(R.drawable.icon_style_go);
        } else if (TextUtils.equals(styleName, "CR")) {
          style.setIconId(R.drawable.icon_style_cr);
        } else if (TextUtils.equals(styleName, "VC")) {
          style.setIconId(R.drawable.icon_style_vc);
        } else if (TextUtils.equals(styleName, "CL")) {
          style.setIconId(R.drawable.icon_style_cl);
        } else if (TextUtils.equals(styleName, "VE")) {
          style.setIconId(R.drawable.icon_style_ve);
        }
      }
    }
    // Callers never get null. After a failed load, the returned empty list is not cached.
    return styles == null ? new ArrayList<>() : styles;
  }

  /**
   * A null item does nothing, and effectsSetter must be non-null otherwise. Each stored integer
   * intensity is divided by 100f, so a stored 60 becomes 0.6.
   */
  public void applyBeautyParams(StyleItem styleItem, final BeautyEffectsSetter effectsSetter) {
    if (styleItem != null) {
      //SKIN
      int smoothStrength = styleItem.getStrength();
      int smoothWhiten = styleItem.getWhiten();
      effectsSetter.setEffect(BeautyUtils.getSkinPath(), "smooth", smoothStrength / 100f);
      effectsSetter.setEffect(BeautyUtils.getSkinPath(), "whiten", smoothWhiten / 100f);
      //DEFORM
      int eyeEnlarging = styleItem.getEyeEnlarging();
      int cheekThinning = styleItem.getCheekThinning();
      // Forehead deformation is always set to 0 instead of being read from the item.
      int intensityForeHead = 0;
      int intensityNose = styleItem.getIntensityNose();
      effectsSetter.setEffect(BeautyUtils.getDeformPath(), "Internal_Deform_Eye", eyeEnlarging / 100f);
      // cheekThinning drives both the overall deformation and the chin deformation with the same
      // value.
      effectsSetter.setEffect(BeautyUtils.getDeformPath(), "Internal_Deform_Overall", cheekThinning / 100f);
      effectsSetter.setEffect(BeautyUtils.getDeformPath(), "Internal_Deform_Forehead", intensityForeHead / 100f);
      effectsSetter.setEffect(BeautyUtils.getDeformPath(), "Internal_Deform_Chin", cheekThinning / 100f);
      effectsSetter.setEffect(BeautyUtils.getDeformPath(), "Internal_Deform_Nose", intensityNose / 100f);
      //BEAUTY
      int whitenTeethStrength = styleItem.getWhitenTeeth();
      int smileFoldsRemovalStrength = styleItem.getSmileFolds();
      int eyePouchRemovalStrength = styleItem.getRemovePouch();
      effectsSetter.setEffect(BeautyUtils.getBeautyPath(), "BEF_BEAUTY_WHITEN_TEETH", whitenTeethStrength / 100f);
      effectsSetter.setEffect(BeautyUtils.getBeautyPath(), "BEF_BEAUTY_SMILES_FOLDS", smileFoldsRemovalStrength / 100f);
      effectsSetter.setEffect(BeautyUtils.getBeautyPath(), "BEF_BEAUTY_REMOVE_POUCH", eyePouchRemovalStrength / 100f);
      //MAKEUP
      String makeupPath = BeautyUtils.getMakeupPath();
      String blushId = styleItem.getBlushId();
      if (!TextUtils.isEmpty(blushId)) {
        int blushIntensity = styleItem.getBlushIntensity();
        effectsSetter.setEffect(makeupPath + "blush" + File.separator + blushId, "Internal_Makeup_Blusher", blushIntensity / 100f);
      }
      String lipId = styleItem.getLipId();
      if (!TextUtils.isEmpty(lipId)) {
        int lipIntensity = styleItem.getLipIntensity();
        effectsSetter.setEffect(makeupPath + "lip" + File.separator + lipId, "Internal_Makeup_Lips", lipIntensity / 100f);
      }
      String facialId = styleItem.getFacialId();
      if (!TextUtils.isEmpty(facialId)) {
        int facialIntensity = styleItem.getFacialIntensity();
        effectsSetter.setEffect(makeupPath + "facial" + File.separator + facialId, "Internal_Makeup_Facial", facialIntensity / 100f);
      }
      String eyebrowId = styleItem.getEyebrowId();
      if (!TextUtils.isEmpty(eyebrowId)) {
        int eyebrowIntensity = styleItem.getEyebrowIntensity();
        effectsSetter.setEffect(makeupPath + "eyebrow" + File.separator + eyebrowId, "Internal_Makeup_Brow", eyebrowIntensity / 100f);
      }
      String eyeShadowId = styleItem.getEyeShadowId();
      if (!TextUtils.isEmpty(eyeShadowId)) {
        int eyeShadowIntensity = styleItem.getEyeShadowIntensity();
        effectsSetter.setEffect(makeupPath + "eyeshadow" + File.separator + eyeShadowId, "Internal_Makeup_Eye", eyeShadowIntensity / 100f);
      }
      String pupilId = styleItem.getPupilId();
      if (!TextUtils.isEmpty(pupilId)) {
        int pupilIntensity = styleItem.getPupilIntensity();
        effectsSetter.setEffect(makeupPath + "pupil" + File.separator + pupilId, "Internal_Makeup_Pupil", pupilIntensity / 100f);
      }
    }
  }

  /**
   * Holder idiom: INSTANCE is built when this nested class is first used, and the private
   * constructor keeps it the only instance.
   */
  public static class InstanceHolder {

    public static final StyleRepository INSTANCE = new StyleRepository();
  }
}
