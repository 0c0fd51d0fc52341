/*
 * Shows the signed-in user's profile and lets them replace the avatar. initData sends the stored
 * PRD_INST_ID to searchCustomer and fills the text views and avatar from the reply. Tapping the
 * avatar opens a bottom popup whose buttons start a camera capture or a gallery pick through
 * TakePhoto. The gallery pick is gated by a storage-permission check. takeSuccess uploads the
 * compressed image as multipart form data with OkGo, then passes the returned file name to
 * updatePhoto and shows the local file once that succeeds. The upload is tagged with this activity
 * so onDestroy can cancel it.
 */
package com.galdenex.dl.bossapp.activity;

import util.DensityUtil;
import prefs.PreferenceUtils;

import app.net.ApiClient;
import app.net.LoadingObserver;
import app.net.RequestTransformer;

import app.util.EmptyUtils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import util.ErrorHandler;
import util.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.TakeBaseActivity;
import com.galdenex.dl.bossapp.bean.ImageBean;
import com.galdenex.dl.bossapp.bean.UploadImgBean;
import com.galdenex.dl.bossapp.bean.UserInformationBean;

import support.PopupHelper;
import com.lzy.okgo.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;

public class UserInformationActivity extends TakeBaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Log tag, the fully qualified class name.
     */
    private static final String className = UserInformationActivity.class.getName();
    /**
     * Taken from the base class in initData. The popup buttons and the permission callback call
     * it, so they rely on initData having run before any tap.
     */
    private TakePhoto takePhoto;
    /**
     * Replaced with a fresh file URI before each pick or capture. For capture it is the output
     * target handed to TakePhoto.
     */
    private Uri photoUri;
    private CropOptions cropOptions;
    /**
     * Built in initData with a 50 * 1024 = 51200 byte size limit and a 300 pixel limit, then
     * enabled on takePhoto.
     */
    private CompressConfig compressConfig;
    /**
     * Bottom sheet inflated from act_photo, holding the take, pick and cancel buttons plus a blank
     * area that also dismisses it.
     */
    private PopupHelper headPopup;
    private TextView headChangeBlack;
    private Button takePhotoBtn,pickPhotoBtn,cancelBtn;
    @BindView(R.id.userInfoRb1)
    RadioButton userInfoRb1;
    @BindView(R.id.userInfoRb2)
    RadioButton userInfoRb2;
    @BindView(R.id.userInfoRg)
    RadioGroup userInfoRg;
    @BindView(R.id.frgHomeRel)
    RelativeLayout frgHomeRel;
    @BindView(R.id.userInfoBack)
    ImageView userInfoBack;
    @BindView(R.id.userInfoUser)
    TextView userInfoUser;
    @BindView(R.id.userInfoName)
    TextView userInfoName;
    @BindView(R.id.userInfoSex)
    TextView userInfoSex;
    @BindView(R.id.userInfoPhone)
    TextView userInfoPhone;
    @BindView(R.id.userInfoBirthday)
    TextView userInfoBirthday;
    @BindView(R.id.userInfoCity)
    TextView userInfoCity;
    @BindView(R.id.userInfoAddress)
    TextView userInfoAddress;
    @BindView(R.id.userInfoHead)
    CircleImageView userInfoHead;

    /**
     * Compressed file path from the latest takeSuccess. It is read again in the updatePhoto
     * success callback, so the local file is shown without downloading it again.
     */
    private String imagePath ="";
    /**
     * Request code for the storage permission request; onRequestPermissionsResult ignores results
     * carrying any other code.
     */
    private final int requestCode = 10;

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_user_info);
    }
    @Override
    protected void initView() {
        userInfoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        userInfoRg.setOnCheckedChangeListener(this);

        headPopup = new PopupHelper(this,R.layout.act_photo);//初始化头像选择Popup
        headChangeBlack = (TextView) headPopup.findView(R.id.headChangePopupBlackId);//空白处
        takePhotoBtn = (Button) headPopup.findView(R.id.takePhotoBtnId);
        pickPhotoBtn = (Button) headPopup.findView(R.id.pickPhtotBtnId);
        cancelBtn = (Button) headPopup.findView(R.id.cancel_btnId);
        // Anchored to the avatar with Gravity.BOTTOM and zero offsets, so the popup sits at the
        // bottom of the window.
        userInfoHead.setOnClickListener(v -> headPopup.showAtLocation(userInfoHead, Gravity.BOTTOM, 0, 0));
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headPopup.dismiss();
            }
        });

        pickPhotoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both read and write storage must already be granted to pick at once. Otherwise
                // both are requested, and the pick resumes in onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(UserInformationActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(UserInformationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    photoUri = createImageUri();
                    takePhoto.onPickFromGallery();
                } else {
                    ActivityCompat.requestPermissions(UserInformationActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
                }
            }
        });
        takePhotoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Capture runs without a permission check here. Each tap creates a new timestamped
                // file for TakePhoto to write into.
                photoUri = createImageUri();
                takePhoto.onPickFromCapture(photoUri);
            }
        });

        headChangeBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headPopup.dismiss();
            }
        });
    }
    @Override
    protected void initData() {
        // Lets the layout draw behind a transparent status bar, which is why the header height
        // below adds the status bar height.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frgHomeRel.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // Header height is the status bar height in pixels plus 260 dp converted to pixels,
        // keeping the header content clear of the status bar.
        layoutParams.height = getStatusBarHeight() + DensityUtil.dp2px(UserInformationActivity.this, 260);
        frgHomeRel.setLayoutParams(layoutParams);
        takePhoto = getTakePhoto();
        cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(false).create();
        compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(300).create();
        takePhoto.onEnableCompress(compressConfig, true);//是否压缩
        headPopup.setFocusable(true);//设置获取焦点

        // The request body is a one-key JSON object, {"PRD_INST_ID": value}, with the value taken
        // from preferences.
        Map<String,Object>map = new HashMap<>();
        map.put("PRD_INST_ID",PreferenceUtils.getString(UserInformationActivity.this,"PRD_INST_ID"));
        ApiClient.getInstance().searchCustomer(JSON.toJSONString(map))
                .compose(RequestTransformer.create(UserInformationActivity.this))
                .subscribe(new LoadingObserver<UserInformationBean>(UserInformationActivity.this,true) {
                    @Override
                    public void onFailure(Throwable e, String code, String message) {
                        ErrorHandler.handle(UserInformationActivity.this,e,code,message);
                    }

                    @Override
                    public void onSuccess(UserInformationBean userInformationBean) {
                        // The account name comes from preferences, not from the response.
                        userInfoUser.setText(PreferenceUtils.getString(UserInformationActivity.this,"user"));
                        userInfoName.setText(userInformationBean.getCUST_NAME());
                        userInfoPhone.setText(userInformationBean.getTELPHONE());
                        userInfoCity.setText(userInformationBean.getCITY_NAME());
                        userInfoAddress.setText(userInformationBean.getADDRESS());
                        userInfoBirthday.setText(userInformationBean.getBIRTH_DATE());
                        // The avatar is loaded only when PHOTO_PATH is non-empty. The relative
                        // path is appended to the image base URL, and the default head shows while
                        // loading. With an empty path, the layout's own image stays.
                        if (!EmptyUtils.isEmpty(userInformationBean.getPHOTO_PATH())){
                            Glide.with(UserInformationActivity.this)
                                    .load("https://img.host.example/images/"+userInformationBean.getPHOTO_PATH())
                                    .apply(new RequestOptions().placeholder(R.mipmap.ic_default_head))
                                    .into(userInfoHead);
                        }
                        // SEX equal to 1 shows male; any other value, including 0, shows female.
                        if (userInformationBean.getSEX() ==1){
                            userInfoSex.setText(getString(R.string.user_sex_male));
                        }else {
                            userInfoSex.setText(getString(R.string.user_sex_female));
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == this.requestCode) {
            // An empty result array means the request was interrupted; returning avoids reading
            // index 0.
            if (grantResults.length==0){
                return;
            }
            // Decides on the first entry, which is READ_EXTERNAL_STORAGE in the order requested in
            // initView.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                photoUri = createImageUri();
                takePhoto.onPickFromGallery();
            } else {
                Toast.makeText(UserInformationActivity.this, "访问被拒绝！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        if (headPopup.isShowing()){
            headPopup.dismiss();
        }
        // Uses the compressed copy, so the upload obeys the size and pixel limits from
        // compressConfig.
        imagePath = result.getImage().getCompressPath();
        Log.i(className, "takesuccess;path=" +imagePath);
        File file = new File(imagePath);
        // One form part named "file", carrying the file's own name and the media type image/png.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file"
                ,file.getName()
                , RequestBody.create(MediaType.parse("image/png"),
                        file)).build();
        // tag(this) ties this request to cancelTag in onDestroy.
        OkGo.post("https://img.host.example/BaseService/image/uploadImage.json")
                .tag(this)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        Log.i(className, "takesuccess.upload;result=" +result);
                        // Only a response code of 200 goes on to updatePhoto. Any other code shows
                        // the failure toast, and the avatar stays unchanged.
                        UploadImgBean bean = new Gson().fromJson(result,UploadImgBean.class);
                        if (bean.getCode() == 200){
                            Map<String,Object>map  = new HashMap<>();
                            // Sends the server-side file name from the upload reply, not the local
                            // path.
                            map.put("fileName",bean.getFileName());
                            ApiClient.getInstance().updatePhoto(JSON.toJSONString(map))
                                    .compose(RequestTransformer.create(UserInformationActivity.this))
                                    .subscribe(new LoadingObserver<ImageBean>(UserInformationActivity.this,true) {
                                        @Override
                                        public void onFailure(Throwable e, String code, String message) {
                                            ErrorHandler.handle(UserInformationActivity.this,e,code,message);
                                        }

                                        @Override
                                        public void onSuccess(ImageBean imageBean) {
                                            Glide.with(UserInformationActivity.this)
                                                    .load(imagePath)
                                                    .into(userInfoHead);
                                            ToastUtil.show(UserInformationActivity.this,getString(R.string.user_upload_success));
                                        }
                                    });
                        }else {
                            ToastUtil.show(UserInformationActivity.this,getString(R.string.user_upload_fail));
                        }
                    }
                });
    }
    /**
     * On Android 10 (Q) and later, uses the app-specific Pictures directory; on older versions,
     * the root of external storage. The name is the current millisecond time plus ".png", so each
     * call gets a new file. Missing parent directories are created before a file URI is returned.
     */
    public Uri createImageUri() {
        File file;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".png");
        } else {
            file = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".png");
        }
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Log.i(className, "take.uri=" + file.getAbsolutePath());
        return Uri.fromFile(file);
    }
    /**
     * Looks up the platform dimen status_bar_height and returns its pixel size. getIdentifier
     * returns 0 when the resource is absent, and then this returns -1.
     */
    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return getResources().getDimensionPixelSize(resourceId);
        }
        return -1;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the upload still running for this screen after the base class teardown.
        OkGo.getInstance().cancelTag(this);
    }
}
