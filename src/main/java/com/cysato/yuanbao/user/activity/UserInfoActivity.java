/*
 * Shows the logged-in user's cached profile and lets the user edit nickname, email, birth date,
 * sex, province, city, area and avatar, then save them. initData reads the User from AccountHelper
 * into the views. Taps open popups, pickers or dialogs that write back into those same views. The
 * right toolbar icon calls requestSaveMessage, which validates the views and sends their text.
 * Every server reply, whether a save, an avatar upload or an area list, arrives in setData and is
 * routed by its message. areaType, provinceId, cityId and txlj carry state between the request
 * methods and setData.
 */
package com.cysato.yuanbao.user.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.cysato.R;
import com.cysato.yuanbao.api.YuanbaoApi;
import com.cysato.yuanbao.base.BaseDetailActivity;
import com.cysato.yuanbao.common.param.Params;
import com.cysato.yuanbao.common.result.Result;
import com.cysato.yuanbao.user.AccountHelper;
import com.cysato.yuanbao.user.model.User;
import com.cysato.yuanbao.util.DatePickerDialog;
import com.cysato.yuanbao.util.StringUtils;
import com.cysato.yuanbao.widget.SimplexToast;
import com.cysato.yuanbao.widget.popup.InputPopup;
import com.cysato.yuanbao.widget.popup.ListPopup;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 用户个人资料
 */
public class UserInfoActivity extends BaseDetailActivity<Map> {
    /**
     * Nickname text. requestSaveMessage refuses to save if it is empty after trimming, and sends
     * it as "nc".
     */
    @BindView(R.id.et_nc)
    TextView mNc;

    /**
     * Birth date text, filled from the cache or from the date picker and sent trimmed as "csrq".
     * Saving is blocked while it is empty.
     */
    @BindView(R.id.tv_csrq)
    TextView mCsrq;

    /**
     * Email text, sent trimmed as "yx". Unlike the nickname, it may be empty when saving.
     */
    @BindView(R.id.et_bdyx)
    TextView mYx;

    @BindView(R.id.tv_zhanghu_anquan)
    TextView mTvZhangHuAnQuan;

    /**
     * Avatar preview. It shows the server image, the default drawable, or a downsampled local pick
     * from onActivityResult.
     */
    @BindView(R.id.iv_touxiang)
    ImageView mTouXiang;// 头像

    /**
     * Shown province text. It is the value sent as "sheng", and the province popup writes it.
     */
    @BindView(R.id.tv_sheng_show)
    TextView mTvSheng;//省

    @BindView(R.id.tv_shi_show)
    TextView mTvShi;
    
    @BindView(R.id.tv_qu_show)
    TextView mTvQu;
    
    @BindView(R.id.tv_message_csrq)
    TextView mEtCsrq;
    
    @BindView(R.id.tv_sheng_value)
    TextView mshengvalue;
    
    @BindView(R.id.tv_shi_value)
    TextView mshivalue;
    
    @BindView(R.id.tv_qu_value)
    TextView mquvalue;
    
    /**
     * Shown sex text. On save it is only checked for being non-empty; the value actually sent
     * comes from mxbvalue.
     */
    @BindView(R.id.tv_popup_show)
    TextView tv_popupShow;
    
    /**
     * Sex value sent as "xb". It is filled from the cached xb, or by the sex popup's second
     * callback argument.
     */
    @BindView(R.id.tv_xb_value)
    TextView mxbvalue;
    
    /**
     * Label whose text initData picks from the user's lx.
     */
    @BindView(R.id.tv_lsxx)
    TextView tv_lsxx;
    
       
    /**
     * Set to the current instance in initWidget, so each newly created screen replaces the
     * previous reference.
     */
    public static UserInfoActivity instance;
    
    /**
     * Overwritten from the cached user right before each save and sent back unchanged as "sjh".
     */
    String sjh = "";
    String lx = "";

	/**
	 * Local path of a newly chosen avatar, set by onActivityResult. Null means no new avatar, so
	 * setData finishes after the profile save instead of chaining requestSaveTx.
	 */
	private String txlj;

    /**
     * Starts this screen from any context; no extras are needed.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, UserInfoActivity.class));
    }
    
    private List<Map>provinceList;
    private List<Map>cityList;
    private List<Map>quyuList;
    /**
     * "1", "2" or "3" for province, city or area. It is set just before each areaList request,
     * because all replies share mHandler and setData reads it to tell which level a reply holds.
     */
    private String areaType;
    /**
     * Holds the same value that the province popup wrote into mTvSheng. selectShi sends it as
     * parent_name and prefers it over the cached province.
     */
    private String provinceId;
    /**
     * Set by the city popup. selectQu sends it as parent_name and prefers it over the cached city.
     */
    private String cityId;
    private String quyuId;

    @Override
    protected void initWidget() {
        super.initWidget();
        instance = this;//手动赋值
        
    }

    /**
     * Root of primary external storage with a trailing slash. camera() appends "temp_image" to it
     * for its folder.
     */
    private String saveDir = Environment.getExternalStorageDirectory().getPath()+ "/"; // 保存到SD卡
    private int maxSize = 150;
    /**
     * Camera output target. onActivityResult decodes it only if it is non-null and still exists.
     */
    private File mPhotoFile;
    /**
     * Request codes 2 and 3 tell camera results from album results in onActivityResult.
     */
    public static final int CAMERA_CHOOSE_PHOTO = 2;
    public static final int ALBUM_CHOOSE_PHOTO = 3;
    private AlertDialog.Builder dialogBuilder;
    /**
     * Permission request code matched in onRequestPermissionsResult to retry camera().
     */
    private static final int REQUESTCODE = 1;
    /**
     * destoryImage recycles this bitmap and sets it to null whenever it is non-null.
     */
    private Bitmap photo;
    private static final int REQUEST_CODE_BIND_PHONE = 0x02;//定义的请求码
	private String data_type;

	/**
	 * Expects AccountHelper.getUser() to return a user whose lx is set, because equals is called
	 * on it directly. For lx values other than "1" and "2", the label keeps its layout text.
	 */
	@Override
    protected void initData() {
        super.initData();//执行
        User user = AccountHelper.getUser();
        
        if(user.getLx().equals("2")){
        	tv_lsxx.setText(R.string.main_user_lawyer_message);
        }
        
        if(user.getLx().equals("1")){
        	tv_lsxx.setText(R.string.main_user_upto_lawyer_message);
        }

        refreshUserInfo();// 获取从server端获得的头像
    }

    
    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {
        // Copies each non-null cached field into its view. A null field leaves the view's current
        // text untouched rather than clearing it.
        User user = AccountHelper.getUser();
        user.getSjh();

        // 生日
        if(user.getCsrq() != null){
            mCsrq.setText(user.getCsrq());
        }
        
        if(user.getXb() != null){
        	// Shows the label for the stored key. For example, "2" shows the UserInfoActivity_nv
        	// string, and an unknown value is shown as is.
        	tv_popupShow.setText(xbLabel(this, user.getXb()));
        	mxbvalue.setText(user.getXb());// 保存时送的是 mxbvalue，未重选性别时沿用原值
        }

        // 邮箱
        if(user.getYx() != null){
            mYx.setText(user.getYx());
        }
        
        if(user.getSheng() != null){
        	mTvSheng.setText(user.getSheng());
        }
        
        if(user.getShi() != null){
        	mTvShi.setText(user.getShi());
        }
        
        if(user.getQy() != null){
        	mTvQu.setText(user.getQy());
        }
        
        //昵称
        if(user.getNc() != null){
            mNc.setText(user.getNc());
        }
        
        //用户unionid
        if(user.getUnionid() != null){
        	user.getUnionid();
        }
        
        //已裁剪的用户头像
        if(user.getTxlj_s() != null){
        	// Loading with the application context keeps the Glide request from being tied to this
        	// activity's lifecycle. Without a cropped URL, the bundled default image is shown.
        	Glide.with(this.getApplication()).load(user.getTxlj_s()).into(mTouXiang);
        }else{
        	mTouXiang.setImageResource(R.mipmap.touxiang);
        }
    }
    
    /**
     * 用户头像
     */
    @OnClick(R.id.iv_touxiang)
    void onClickTouXiang(){
    	
    	// The "view" item is added only when the cached txlj is non-empty. With no avatar the
    	// dialog has two items, index 0 for camera and 1 for album, so which == 2 cannot occur.
    	User user = AccountHelper.getUser();
    	
    	dialogBuilder = new AlertDialog.Builder(this);
    	List<String> avatarList = new ArrayList<String>();
    	avatarList.add(getString(R.string.LawyerInfoActivity_camera));
    	avatarList.add(getString(R.string.LawyerInfoActivity_album));
    	if(user.getTxlj() != null && !"".equals(user.getTxlj())){
    		avatarList.add(getString(R.string.LawyerInfoActivity_view));
    	}
    	
    	String[] avatars = avatarList.toArray(new String[avatarList.size()]); 
    	
    	dialogBuilder.setItems(avatars, new DialogInterface.OnClickListener(){
    		@Override
    		public void onClick(DialogInterface dialog, int which){
    			switch (which){
    				case 0:
    					camera();
    					break;
    				case 1:
    					album();
    					break;
    				case 2://查看头像
    					showTxlj();
    					break;
    			}
    		}
    	});
    	dialogBuilder.setCancelable(true);
    	dialogBuilder.create().show();
    }
    
    /**
     * Opens ImgViewActivity on a one-element URL array at index 0. Request code 9 has no branch in
     * onActivityResult, so nothing happens on return.
     */
    private void showTxlj() {
    	User user = AccountHelper.getUser();
		String[] urls = {user.getTxlj()};
    	
		
		Intent intent=new Intent(this, ImgViewActivity.class);
		intent.putExtra("urls", urls);
		intent.putExtra("index", 0);
        this.startActivityForResult(intent, 9);
		
	}
    
    /**
     * Used by the file-scheme album branch to ask for both storage permissions at once.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 100;
    private static final String[] PERMISSION_EXTERNAL_STORAGE = {
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"
    };
	/**
	 * Needs write permission first. If it is missing, camera and write permissions are requested
	 * and the method returns; onRequestPermissionsResult calls it again once write is granted.
	 * With permission, it prepares a fresh temp_image.jpg under saveDir and launches the capture
	 * app to write into it.
	 */
	private void camera() {
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[]{
							Manifest.permission.CAMERA,
							Manifest.permission.WRITE_EXTERNAL_STORAGE},
					REQUESTCODE);
		}else{
			File file = new File(saveDir + "temp_image");
			destoryImage(); //清理图片
			if (!file.exists()) {
				// mkdir creates only the last folder level, which is enough because saveDir is the
				// storage root.
				file.mkdir();
			}
	
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				mPhotoFile = new File(file.getAbsolutePath(), "/temp_image.jpg");
				// Deleting and recreating the file gives the camera an empty target, so nothing
				// from an earlier shot is left in it. txlj points at it only once a photo is taken.
				if (mPhotoFile.getPath().equals(txlj)) {
					txlj = null;
				}
				mPhotoFile.delete();
				if (!mPhotoFile.exists()) {
					try {
						// If the empty file cannot be created, a toast is shown and the camera is
						// not launched.
						mPhotoFile.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
						Toast.makeText(this.getApplication(), "照片创建失败!", Toast.LENGTH_LONG).show();
						return;
					}
				}
				
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				if (Build.VERSION.SDK_INT >= 24){
					Uri imgUri = FileProvider.getUriForFile(this,"com.cysato.fileprovider",mPhotoFile);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				}else {
					intent.putExtra(MediaStore.EXTRA_OUTPUT,
							(Uri.fromFile(mPhotoFile)));
				}
				// The result comes back to onActivityResult with CAMERA_CHOOSE_PHOTO.
				startActivityForResult(intent,
						CAMERA_CHOOSE_PHOTO);
			} else {
				Toast.makeText(this.getApplication(), "sdcard无效或没有插入!", Toast.LENGTH_SHORT).show();
			}
		}
		
		
	}
	
	
	/**
	 * Any other request code, or a refused write permission, just returns, so the user must tap
	 * the camera item again.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// 只有授权成功后才重新打开相机，避免拒绝后反复申请
		if(requestCode==REQUESTCODE
				&& ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
			camera();
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A camera result ignores the returned Intent data and reads the file it handed out in
        // mPhotoFile.
        if (requestCode == CAMERA_CHOOSE_PHOTO && resultCode == Activity.RESULT_OK) {
			if (mPhotoFile != null && mPhotoFile.exists()) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Each side is divided by 8. For example, a 4000x3000 photo decodes to 500x375,
				// which is 1/64 of the pixels, enough for the small preview.
				options.inSampleSize = 8;
				// The angle is read from the EXIF of the full file before decoding, because
				// decodeFile does not apply orientation. The rotation is then applied to the
				// downsampled bitmap.
				int angle = readPictureDegree(mPhotoFile.getAbsolutePath());
				Bitmap bitmap = BitmapFactory.decodeFile(
						mPhotoFile.getPath(), options);// 把图片宽高缩小到原来的1/8
				bitmap = rotaingImageView(angle, bitmap);//改正
				mTouXiang.setImageBitmap(bitmap);
				// Setting txlj makes the next successful profile save upload this file through
				// requestSaveTx.
				txlj = mPhotoFile.getPath();// 保存图片的本地路径
			}
		}
		if (requestCode == ALBUM_CHOOSE_PHOTO && resultCode == Activity.RESULT_OK && null != data) {
			// The preview is decoded at 1/8 width and height, as for the camera.
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 8;
			// A content Uri is resolved to a file path through the DATA column, because
			// requestSaveTx needs a real File.
			if (data.getScheme().toString().compareTo("content") == 0) {
				ContentResolver cr = this.getContentResolver();
				Cursor cursor = cr.query(data.getData(),
						new String[] { MediaStore.Images.ImageColumns.DATA },
						null, null, null);
				// If the query returns no row, the preview and txlj keep their previous values.
				if (cursor != null && cursor.moveToFirst()) {
					String path = cursor.getString(0);
					
					Bitmap bitmap = BitmapFactory.decodeFile(path, options);
					mTouXiang.setImageBitmap(bitmap);
					txlj = path;// 保存图片的本地路径
				}
				if (cursor != null) {
					cursor.close();
				}
			} else if (data.getScheme().toString().compareTo("file") == 0) {// file:///开头的uri：
				// 有些拍照后返回的是这种类型的uri
				if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(this, PERMISSION_EXTERNAL_STORAGE, REQUEST_EXTERNAL_STORAGE);
				}

				String path = data.getData().toString();// 获取图片地址
				path = path.replace("file://", "");

				Bitmap bitmap = BitmapFactory.decodeFile(path, options);
				mTouXiang.setImageBitmap(bitmap);
				txlj = path;// 保存图片的本地路径
			} else if (requestCode == REQUEST_CODE_BIND_PHONE && resultCode == Activity.RESULT_OK) {
				refreshUserInfo();//获取从server端获得的头像
			}
		}
    }
	
	/**
	 * 读取照片旋转角度
	 * 
	 * @param path
	 *            照片路径
	 * @return 角度
	 */
	private static int readPictureDegree(String path) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	/**
	 * 旋转图片
	 * 
	 * @param angle
	 * @param bitmap
	 * @return Bitmap
	 */
	private static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
		// 旋转图片 动作
		Matrix matrix = new Matrix();

		// Rotates around the origin. Bitmap.createBitmap then produces a new bitmap sized to the
		// rotated bounds, so a 90-degree turn swaps width and height, and filter=true smooths the
		// result.
		matrix.postRotate(angle);
		System.out.println("angle2=" + angle);
		// 创建新的图片
		return Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
	
	@Override
	protected void onDestroy() {
		// Recycles the held bitmap before the base class tears the screen down.
		destoryImage(); //清理图片
		super.onDestroy();
	}

	private void destoryImage(){
		if(photo!=null){
			photo.recycle();
			photo = null;
		}
	}
	
	private void album(){
		// 打开手机中的相册
		Intent innerIntent = new Intent(Intent.ACTION_PICK);
		String IMAGE_TYPE = "image/*";
		innerIntent.setType(IMAGE_TYPE);
		this.startActivityForResult(innerIntent, ALBUM_CHOOSE_PHOTO);
	}

    /**
     * 用户昵称
     */
    @OnClick(R.id.et_nc)
    void onClickNc() {
        // Passes mNc as the target view and its current text as the start value.
        new InputPopup(this, mNc, getString(R.string.UserInfoActivity_nc), mNc.getText().toString()).showPopupWindow();
    }

    /**
     * 用户邮箱
     */
    @OnClick(R.id.et_bdyx)
    void onClickBdyx() {
        // Same pattern as the nickname, using the email view and its current text.
        new InputPopup(this, mYx, getString(R.string.UserInfoActivity_bdyx), mYx.getText().toString()).showPopupWindow();
    }

    /**
     * 选择性别
     */
    @OnClick(R.id.tv_zxlb)
    void selectZXLB() {
        // The popup calls back with (label, key): tv_popupShow shows the label, and mxbvalue keeps
        // the key "1" to "3".
        ListPopup.Builder builder = new ListPopup.Builder(this);
        // These keys "1", "2" and "3" are the same ones xbLabel maps back to these three strings.
        builder.addItem("1", getString(R.string.UserInfoActivity_nan));
        builder.addItem("2", getString(R.string.UserInfoActivity_nv));
        builder.addItem("3", getString(R.string.UserInfoActivity_bm));
        builder.build(new ListPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String id, String name) {
                // The first callback argument goes to the shown field and the second to mxbvalue,
                // which is the field sent as "xb" on save.
                tv_popupShow.setText(id);
                mxbvalue.setText(name);
            }
        }).showPopupWindow();
    }
    
    /**
     * 性别 key 对应选择性别时显示的文字，其他值原样返回
     */
    public static String xbLabel(Context context, String xb) {
        // Callers must pass non-null, because a switch on a null String throws. refreshUserInfo
        // checks for null before calling.
        switch (xb) {
            case "1": return context.getString(R.string.UserInfoActivity_nan);
            case "2": return context.getString(R.string.UserInfoActivity_nv);
            case "3": return context.getString(R.string.UserInfoActivity_bm);
            default: return xb;
        }
    }

    /**
     * 选择省份
     */
    @OnClick(R.id.tv_sheng)
    void selectSheng() {
    	// areaType must be set before the request, so that setData builds the province popup from
    	// the reply.
    	areaType = "1";
    	Params params = new Params();
    	// The top level is requested by a parent name from a string resource, while lower levels
    	// pass the name of the chosen parent.
    	params.put("parent_name", getString(R.string.UserInfoActivity_gj));//请求全国的省
    	YuanbaoApi.areaList(params, mHandler);
	}

	/**
     * 选择城市
     */
    private void requestCity(String id) {
    	// The parent is sent by value, not by code. The value is whatever selectShi chose.
    	areaType = "2";
    	Params params = new Params();
    	params.put("parent_name", id);//请求该省的城市
    	YuanbaoApi.areaList(params, mHandler);
	}
    
    @OnClick(R.id.tv_shi)
    void selectShi() {
    	User user = AccountHelper.getUser();
    	 // Order of choice: the province picked in this session first, then the cached province,
    	 // otherwise a toast and no request. For example, a user who never opened the province
    	 // popup but has a cached province gets that province's cities.
    	 if(provinceId != null){
             requestCity(provinceId);
         }else if(!TextUtils.isEmpty(StringUtils.getString(user.getSheng()))){
         	requestCity(user.getSheng());
         }else{
         	SimplexToast.show(getApplicationContext(), getString(R.string.UserInfoActivity_shengwk));
             return;
         }
    }
    
    /**
     * 选择区域
     */
    private void requestQuyu(String id) {
    	areaType = "3";
    	Params params = new Params();
    	params.put("parent_name", id);//请求该市的区域
    	YuanbaoApi.areaList(params, mHandler);
	}
    
    @OnClick(R.id.tv_qu)
    void selectQu() {
    	User user = AccountHelper.getUser();
    	 // Same order as selectShi: the city picked in this session, then the cached city,
    	 // otherwise a toast.
    	 if(cityId != null){
             requestQuyu(cityId);
         }else if(!TextUtils.isEmpty(StringUtils.getString(user.getShi()))){
         	requestQuyu(user.getShi());
         }else{
         	SimplexToast.show(getApplicationContext(), getString(R.string.UserInfoActivity_shiwk));
             return;
         }
    }
    
    /**
     * 出生日期
     */
    @OnClick(R.id.rl_csrq)
    void OnClickDatePicker() {
        // Looks the birth date view up again. The listener below writes into whatever mCsrq refers
        // to when the date is set.
        mCsrq = findViewById(R.id.tv_csrq);

        Calendar mCalendar = Calendar.getInstance();
        // The dialog starts at today's date, not at the date already shown.
        DatePickerDialog mDialog = new DatePickerDialog(this, 0,// 点击事件
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months are 0-based, so +1 makes month index 0 show as 1. The
                        // fields are not zero-padded.
                        String sDay = String.format("%d-%d-%d", year, month + 1, day);
                        mCsrq.setText(sDay);
                    }
                }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH), true);
        mDialog.show();
    }

    /**
     * 账户安全
     */
    @OnClick(R.id.rl_zhanghu_anquan)
    void ZhangHuAnQuan() {
    	String userId = AccountHelper.getUserId();
    	// Opens the security screen only when a user id is cached; otherwise the tap does nothing.
    	if(userId != null){
    		UserAccountSecurityActivity.show(this);
    	}
       } 


    /**
     * 保存个人信息
     */
    private void requestSaveMessage() {
        // Checks run in order nickname, sex, birth date, province, city, area. The first empty one
        // shows its toast and stops, so only one message appears per tap.
        String nc = mNc.getText().toString().trim();
        String yx = mYx.getText().toString().trim();        

        if (TextUtils.isEmpty(nc)){
            SimplexToast.show(getApplicationContext(), getString(R.string.UserInfoActivity_ncwk));
            return;
        }
        
        if (TextUtils.isEmpty(tv_popupShow.getText())){
            SimplexToast.show(getApplicationContext(), getString(R.string.UserInfoActivity_xbwk));
            return;
        }
        
        if (TextUtils.isEmpty(mCsrq.getText())){
            SimplexToast.show(getApplicationContext(), getString(R.string.UserInfoActivity_rqwk));
            return;
        }
        
        if (TextUtils.isEmpty(mTvSheng.getText())){
            SimplexToast.show(getApplicationContext(), getString(R.string.UserInfoActivity_shengwk));
            return;
        }
        
        if (TextUtils.isEmpty(mTvShi.getText())){
            SimplexToast.show(getApplicationContext(), getString(R.string.UserInfoActivity_shiwk));
            return;
        }
        
        if (TextUtils.isEmpty(mTvQu.getText())){
            SimplexToast.show(getApplicationContext(), getString(R.string.UserInfoActivity_quwk));
            return;
        }
        
        String userId = AccountHelper.getUserId();
        User user = AccountHelper.getUser();
        // The phone number is taken from the cache, not from any view, so this screen cannot
        // change it.
        sjh = user.getSjh();
        
        Params params = new Params();
        params.put("id", userId);
        params.put("sjh", sjh);
        params.put("nc", mNc.getText());
        params.put("csrq", mCsrq.getText().toString().trim());
        // xb is sent from mxbvalue, which holds the key "1" to "3". tv_popupShow, checked above,
        // shows the label.
        params.put("xb", mxbvalue.getText());
        // sheng, shi and qy are sent as the shown names. The codes stay in the hidden value
        // fields.
        params.put("sheng", mTvSheng.getText());
        params.put("shi", mTvShi.getText());
        params.put("qy", mTvQu.getText());

        params.put("yx",yx);

        User users = AccountHelper.getUser();
        // The endpoint depends on lx: "1" uses saveUser and "2" uses saveLawyerUser. Any other lx
        // sends nothing, and the screen stays open with no message.
        if ("1".equals(users.getLx())) {
        	YuanbaoApi.saveUser(params, mHandler);  
        }
        if ("2".equals(users.getLx())) {
        	YuanbaoApi.saveLawyerUser(params, mHandler);  
        }
    }
 

    /**
     * 上传头像
     */
    private void requestSaveTx() {
        // Only setData calls this, after a profile save succeeds and txlj is non-null.
        String userId = AccountHelper.getUserId();
        
        Params params = new Params();
        params.put("id", userId);        
        try {
			// If the file is gone, the exception is printed and the request is still sent.
			params.put("tx", new File(txlj));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
        YuanbaoApi.saveTx(params, mHandler);
        }
    
    /**
     * 律师信息
     */
    @OnClick(R.id.rl_lawyerMessage)
    void LawyerMessage() {
        String userId = AccountHelper.getUserId();
        
        if(userId != null){
        	LawyerInfoActivity.show(this);
        }
    }
    
    @Override
    protected Type getType() {
        // Tells the base class to parse every reply as Result<Map>. setData reads the first map of
        // getData() as the user row.
        return new TypeToken<Result<Map>>() { }.getType();
    }

    @Override
    protected void setData(Result<Map> result) {
        // Each reply is routed by its message. "member" and "lawyer" are profile saves, "tx" is an
        // avatar upload, and the UserInfoActivity_sscg string marks an area list.
        String msg = result.getMessage();

        if (msg.equals("member")) {
            User user = User.mapToUser(result.getData().get(0));
            
            // With a new avatar, the upload runs next. Then only its "tx" reply updates the cache
            // and closes the screen, so a failed upload leaves the screen open.
            if(txlj!= null){
            	requestSaveTx();
            }else{
            	boolean bSuccess = AccountHelper.updateUserCache(user);//更新本地数据库
            	
            	// If the cache update fails, there is no toast and the screen stays open.
            	if(bSuccess){
            		SimplexToast.show(getApplicationContext(), getString(R.string.UserInfoActivity_bcgrxxcg));
            		UserInfoActivity.this.finish();
            	}
            } 
        }
        
        if (msg.equals("tx")) {
            User user = User.mapToUser(result.getData().get(0));
            boolean bSuccess = AccountHelper.updateUserCache(user);//更新本地数据库
            if (bSuccess) {
                SimplexToast.show(getApplicationContext(), getString(R.string.UserInfoActivity_bctpcg));
                UserInfoActivity.this.finish();
            }
        }
        
        if("lawyer".equals(msg)){
        	User user = User.mapToUser(result.getData().get(0));
        	// The cache is updated here before the avatar check, and again in the no-avatar branch
        	// below.
        	boolean bSuccess = AccountHelper.updateUserCache(user);//更新本地数据库
        	
        	if(txlj!= null){
            	requestSaveTx();
            }else{
            	bSuccess = AccountHelper.updateUserCache(user);//更新本地数据库
            	
            	if(bSuccess){
            		SimplexToast.show(getApplicationContext(), getString(R.string.UserInfoActivity_bcgrxxcg));
            		UserInfoActivity.this.finish();
            	}
            }
        }
               
        if(getString(R.string.UserInfoActivity_sscg).equals(msg)){
        	// A new builder is made for each reply, so the popup lists only the rows from this
        	// reply.
        	ListPopup.Builder builder = new ListPopup.Builder(this);
        	// areaType was set by the request that produced this reply. Rows are read as maps
        	// whose "code" and "name" values are cast to String.
        	if("1".equals(areaType)){
        		provinceList = result.getData();
                for (int i = 0; i < provinceList.size(); i++) {
					// Each entry is read as the strings "code" and "name". The popup calls back
					// with (name, code), so the name is shown and later sent as parent_name for the
					// next level down.
					builder.addItem((String)provinceList.get(i).get("code"), (String)provinceList.get(i).get("name"));
				}

	    		builder.build(new ListPopup.OnListPopupItemClickListener() {
	    			@Override
	    			public void onItemClick(String id, String name) {
	    				// The name goes into the shown field that is sent on save, and the code into
	    				// the hidden value field. City and area are cleared in both because they were
	    				// picked under the old province.
	    				mTvSheng.setText(id);
	    				mshengvalue.setText(name);
	    				mTvShi.setText("");
	    				mshivalue.setText("");
	    				mTvQu.setText("");
	    				mquvalue.setText("");
	    				provinceId = id;
	    			}
	    		}).showPopupWindow();	
        	}
        	
        	if("2".equals(areaType)){
        		cityList = result.getData();
                for (int i = 0; i < cityList.size(); i++) {
					builder.addItem((String)cityList.get(i).get("code"), (String)cityList.get(i).get("name"));
				}

                // Keeps the chosen value for selectQu and clears the area picked under the old
                // city. The province fields are left as they are.
                builder.build(new ListPopup.OnListPopupItemClickListener() {
                    @Override
                    public void onItemClick(String id, String name) {
                        mTvShi.setText(id);
                        cityId = id;
                        mTvQu.setText("");
                        mquvalue.setText("");
                    }
                }).showPopupWindow();
        	}
        	
        	if("3".equals(areaType)){
        		quyuList = result.getData();
                for (int i = 0; i < quyuList.size(); i++) {
					builder.addItem((String)quyuList.get(i).get("code"), (String)quyuList.get(i).get("name"));
				}

                builder.build(new ListPopup.OnListPopupItemClickListener() {
                    @Override
                    public void onItemClick(String id, String name) {
                        // Only the shown area text changes here. It is the value sent as "qy" on
                        // save.
                        mTvQu.setText(id);
                        quyuId = id;
                    }
                }).showPopupWindow();
        	}
        }    
    }

    /**
     * 返回activity的内容view的id
     *
     * @return 布局文件的id
     */
    @Override
    protected int getContentLayoutId() {
        // Layout whose view ids the @BindView and @OnClick annotations above refer to.
        return R.layout.user_activity_info;
    }

    /**
     * 获取activity的标题
     *
     * @return 标题文字资源id
     */
    @Override
    protected int getTitleRes() {
        return R.string.main_user_message;
    }

    @Override
    protected int getLeftIconRes() {
        return R.drawable.selector_nav_back_light;
    }
    
    @Override
    protected int getRightIconRes() {
        // Right toolbar icon, whose click saves the profile.
        return R.mipmap.duihao;
    }
    
    /**
     * 获取左上角图标点击监听
     */
    @Override
    protected View.OnClickListener getLeftIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without saving, so any unsaved edits in the views are dropped.
                UserInfoActivity.this.finish();
            }
        };
    }

    /**
     * 获取右上角图标点击监听
     */
    @Override
    protected View.OnClickListener getRightIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving starts here. requestSaveMessage validates the views, and setData finishes
                // the screen after a successful reply.
                requestSaveMessage();
            }
        };
    }
}
