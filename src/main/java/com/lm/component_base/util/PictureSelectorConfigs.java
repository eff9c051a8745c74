/*
 * Opens the PictureSelector image gallery from an activity or a fragment with one fixed set of
 * options. Each create overload stores a new selector in the singleton's field and then calls
 * config, which reads that field. Besides the preselected list and the circle flag, the selection
 * limit is the only option a caller can set. deleteCache clears the library's cache files through
 * PictureFileUtils.
 */
package com.lm.component_base.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.lm.component_base.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.List;

public class PictureSelectorConfigs {
    /**
     * volatile makes the double-checked creation in getInstance hand a fully built object to other
     * threads.
     */
    private static volatile PictureSelectorConfigs selectorConfig;

    private PictureSelector mPictureSelector;

    private PictureSelectorConfigs(){

    }

    /**
     * The unlocked first check skips the lock once the instance exists; the second check inside
     * the lock stops two threads that both saw null from each creating one.
     */
    public static PictureSelectorConfigs getInstance(){
        if (selectorConfig == null){
            synchronized (PictureSelectorConfigs.class){
                if (selectorConfig == null){
                    selectorConfig = new PictureSelectorConfigs();
                }
            }
        }
        return selectorConfig;
    }

    /**
     * Passes maxNum 1, and config sets minSelectNum 1, so this overload and its Fragment twin let
     * the user pick exactly one image.
     */
    public void create(Activity activity, List<LocalMedia> selectList, boolean cropCircle){
        mPictureSelector = PictureSelector.create(activity);
        config(selectList,1,cropCircle);
    }

    public void create(Fragment fragment, List<LocalMedia> selectList, boolean cropCircle){
        mPictureSelector = PictureSelector.create(fragment);
        config(selectList,1,cropCircle);
    }

    public void create(Activity activity, List<LocalMedia> selectList, int maxNum, boolean cropCircle){
        mPictureSelector = PictureSelector.create(activity);
        config(selectList,maxNum,cropCircle);
    }

    public void create(Fragment fragment, List<LocalMedia> selectList, int maxNum, boolean cropCircle){
        mPictureSelector = PictureSelector.create(fragment);
        config(selectList,maxNum,cropCircle);
    }

    /**
     * Reads mPictureSelector, which each create overload sets just before it calls here.
     */
    private void config(List<LocalMedia> selectList,int maxNum,boolean cropCircle){
        // Opens the gallery at once. The result returns to the caller with request code
        // PictureConfig.CHOOSE_REQUEST, which its result handler must match. cropCircle reaches only
        // circleDimmedLayer, and enableCrop is false here.
        mPictureSelector.openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_theme_style)
                .maxSelectNum(maxNum)
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false)// 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(4, 3)// 裁剪比例
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(cropCircle)// 是否圆形裁剪
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public void deleteCache(Context context){
        PictureFileUtils.deleteCacheDirFile(context);
    }
}
