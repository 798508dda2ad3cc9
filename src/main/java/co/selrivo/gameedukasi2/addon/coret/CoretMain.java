/*
 * Runs a drawing screen: a PaintViewDua inside the canvas layout, with button handlers that switch
 * between pencil and eraser, cycle brush sizes, pick a color in another activity, load asset
 * templates, clear the canvas and save it. Template loading and clearing replace canvasView with a
 * new view, so each of those paths writes the brush color and width into the new view again and
 * resets the button images to match. Saving runs Save, then a permission check, then the SaveOk
 * name dialog, then saveDrawing, which writes the view's drawing cache to external storage and has
 * the media scanner index the file.
 */
package co.selrivo.gameedukasi2.addon.coret;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import co.selrivo.gameedukasi2.FullScreenActivity;
import co.selrivo.gameedukasi2.R;
import co.selrivo.gameedukasi2.helpers.AppConfig;
import co.selrivo.gameedukasi2.helpers.AdRequestBuilder;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CoretMain extends FullScreenActivity {
	
	private InterstitialAd interstitialAd;
	private AdView adView;
	private SharedPreferences prefs;

	private PaintViewDua 		canvasView;
	private Paint 				paint;
	LinearLayout			 	canvasLayout;
	private ImageButton			toolButton;
	private ImageView			sizeButton;
	
	/**
	 * 1 is pencil and 2 is eraser; SwitchTools flips between the two.
	 */
	private int toolMode = 1;
	/**
	 * Mirrors canvasView.brushWidth and picks the dot image on sizeButton; SwitchSize maps any
	 * value outside its cycle back to 3.
	 */
	private int brushSize = 1;
	/**
	 * Number of the next template to load, kept within 1 to 18.
	 */
	private int templateIndex = 1;
	
	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.addon_coret_main);
		
		prefs = getSharedPreferences("dataad", MODE_PRIVATE); 
		
		// initPaint must run first because it creates canvasView and adds it to the layout, and
		// the handlers set up later all write to that view.
		initPaint();
		bindViews();
		setupAds();
	}

	void initPaint() {
		paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		paint.setAntiAlias(true);
		paint.setDither(true);
		// startStroke sets the paint color on every touch-down, so this translucent red is
		// replaced before any stroke is drawn.
		paint.setColor(Color.argb(10 , 255,0,0));
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(1);
		// A null template makes the view build a blank bitmap at its own size once it is laid out.
		canvasView = new PaintViewDua(CoretMain.this,paint,null);
		canvasLayout = this.findViewById(R.id.canvas);
		canvasLayout.addView(canvasView);
	}
	
	void bindViews(){
		toolButton = 	this.findViewById(R.id.BcurrentTools);
		sizeButton = 	this.findViewById(R.id.Bsize);
	}
	
	/**
	 * Switching back to the pencil sets black again, so a color picked earlier is not restored.
	 */
	public void SwitchTools(View v) {
		if(toolMode == 1){
			toolMode = 2;
			brushSize = 10;
			toolButton.setImageResource(R.drawable.btn_eraser);
			canvasView.brushColor = Color.rgb(255, 255, 255);
			canvasView.brushWidth = 10;
			sizeButton.setImageResource(R.drawable.dot10);
		}else{
			toolMode = 1;
			brushSize = 3;
			canvasView.brushColor = Color.rgb(0, 0, 0);
			canvasView.brushWidth = 3;
			toolButton.setImageResource(R.drawable.btn_pencil);
			sizeButton.setImageResource(R.drawable.dot3);
		}
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// A new interstitial is created on every resume, and saveDrawing uses whichever one the
		// last resume created.
		interstitialAd = new InterstitialAd(getApplicationContext());
		interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);
		interstitialAd.a(AdRequestBuilder.build());
	}
	
	public void SwitchColor(View v) {
		Intent intent = new Intent(CoretMain.this, ColorChoiceActivity.class);
		// onActivityResult does not check this request code 1; any OK result is read as a color.
		startActivityForResult(intent, 1);
		
	}
	
	/**
	 * Cycles 1, 3, 5, 10, 15, 20 and back to 1; for example, after the eraser sets 10, the next
	 * tap gives 15.
	 */
	public void SwitchSize(View v) {
		if(brushSize == 1){
			brushSize = 3;
			sizeButton.setImageResource(R.drawable.dot3);
		}else if(brushSize == 3){
			brushSize = 5;
			sizeButton.setImageResource(R.drawable.dot5);
		}else if(brushSize == 5){
			brushSize = 10;
			sizeButton.setImageResource(R.drawable.dot10);
		}else if(brushSize == 10){
			brushSize = 15;
			sizeButton.setImageResource(R.drawable.dot15);
		}else if(brushSize == 15){
			brushSize = 20;
			sizeButton.setImageResource(R.drawable.dot20);
		}else if(brushSize == 20){
			brushSize = 1;
			sizeButton.setImageResource(R.drawable.dot1);
		}else{
			brushSize = 3;
			sizeButton.setImageResource(R.drawable.dot3);
		}
		canvasView.brushWidth = brushSize;
		
	}
	
	/**
	 * The name is built before the index advances, so the first tap loads img1.png and stores 2,
	 * and after img18.png the index goes back to 1.
	 */
	public void Template(View v) {
		String filename = "img";
		filename += templateIndex;
		filename += ".png";
		
		if(templateIndex < 18){
			templateIndex += 1;
		}else{
			templateIndex = 1;
		}
		
		AssetManager am = this.getAssets();
		Bitmap bitmap = null;
	    try {
	        InputStream is = am.open("tplt/" + filename);
	        bitmap= BitmapFactory.decodeStream(is);	
	        is.close();
	        // The copy gives a mutable ARGB_8888 bitmap for the view to take as its template.
	        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
	        // Replacing the view drops everything drawn so far, and the lines below give the new
	        // view a black pencil of size 5.
	        canvasView = new PaintViewDua(CoretMain.this,paint,bitmap);
	        canvasLayout.removeAllViews();
	        
			canvasLayout.addView(canvasView);
			
			toolMode = 1;
			brushSize = 5;
			canvasView.brushColor = Color.rgb(0, 0, 0);
			canvasView.brushWidth = 5;
			toolButton.setImageResource(R.drawable.btn_pencil);
			sizeButton.setImageResource(R.drawable.dot5);
			
	    } catch (IOException e) {
	        // When the asset can't be opened, the screen stays as it was, but templateIndex has
	        // already moved on.
	        return;
	    }
		
	}
			
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data); 

		// A cancelled picker keeps the current color; the "color_hex" extra must be a string
		// Color.parseColor accepts, such as #RRGGBB.
		if(resultCode == RESULT_OK){  
			String colorstr = data.getStringExtra("color_hex");
			canvasView.brushColor = Color.parseColor(colorstr);
		}
	}
	
	public void Clear(View view ) { 

		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("Bersihkan Kanvas");
		alert.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The canvas is cleared by replacing the view with a fresh blank one, not by
				// erasing its bitmap.
				canvasLayout.removeAllViews();
				canvasView = new PaintViewDua(CoretMain.this,paint,null);
				canvasLayout.addView(canvasView);
				toolMode = 1;
				brushSize = 3;
				canvasView.brushColor = Color.rgb(0, 0, 0);
				canvasView.brushWidth = 3;
				toolButton.setImageResource(R.drawable.btn_pencil);
				sizeButton.setImageResource(R.drawable.dot3);
			}
		});

		alert.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				
			}
		});
		alert.show();
	}
	
	public void Save(View view ) { 
		// The name dialog opens at once below API 23 or when the write permission is held;
		// otherwise a request with code 22 is made only when shouldShowRequestPermissionRationale
		// is false, and onRequestPermissionsResult opens the dialog after a grant.
		if (Build.VERSION.SDK_INT >= 23) {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				if (!ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
					ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 22);
				}
			}else{
				SaveOk(null);
			}
		}else{
			SaveOk(null);
		}
	}
	
	public void SaveOk(View view ) {
		
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("Simpan Gambar");
		alert.setMessage("Nama File");
		
		final EditText input = new EditText(this);
		input.setText("My Image");
		// The preset name is selected, so typing replaces it.
		input.selectAll();
		alert.setView(input);
		
		alert.setPositiveButton("Simpan", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int whichButton) {
			saveDrawing(input.getText().toString());
		  }
		});

		alert.setNegativeButton("Batal",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
		    }
		});
		
		alert.show();
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	    switch (requestCode) {
	        case 22: {
	            // grantResults is empty when the request is interrupted, and only a grant opens
	            // the dialog.
	            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	                SaveOk(null);
	            }
	            return;
	        }
	    }
	}
	
	private void saveDrawing(String name) {
		// The drawing cache holds what onDraw paints: the white background, the bitmap and any
		// pending path.
		View v = canvasView;
		v.setDrawingCacheEnabled(true);
		v.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
		Bitmap b = v.getDrawingCache();

		try {
			File folder = new File(Environment.getExternalStorageDirectory() + "/Game Edukasi 2");

			if (!folder.exists()){
				folder.mkdirs();
			}

			// The time in seconds is added to the file name so a repeated name doesn't overwrite
			// older files; for example, "My Image" at 1000 seconds gives My Image_1000.jpg.
			String fileTime = (System.currentTimeMillis()/1000)+"";

			String fileName = name+"_"+fileTime+".jpg";

			File file = new File(Environment.getExternalStorageDirectory() + "/Game Edukasi 2/" + fileName);
			if (!file.exists()) {
				try{
					file.createNewFile();
				}catch (IOException e){}
			}

			FileOutputStream ostream = new FileOutputStream(file);
			b.compress(Bitmap.CompressFormat.PNG, 100, ostream);
			ostream.flush();
			ostream.close();

			Toast.makeText(this,"Gambar Disimpan Di Galeri"+fileName,Toast.LENGTH_LONG).show();

			// The cache is turned off on every path out, the catch blocks included, so the next
			// save builds a new snapshot.
			v.setDrawingCacheEnabled(false);
			// The bytes written above are PNG.
			String MIME = "image/png";
			// Scanning adds the new file to the media store so gallery apps can list it.
			MediaScannerConnection.scanFile(getApplicationContext(), new String[] { file.getPath() },
					    new String[] { MIME }, null);
			if(interstitialAd.a()){
				interstitialAd.b();
			}
		}catch(IOException e) {
			Toast.makeText(this,"Gambar gagal disimpan",Toast.LENGTH_LONG).show();
			v.setDrawingCacheEnabled(false);
		}catch(NullPointerException  e) {
			Toast.makeText(this,"Gambar gagal disimpan",Toast.LENGTH_LONG).show();
			v.setDrawingCacheEnabled(false);
		}
	}
	
	/**
	 * The banner is added to adsLayout and loaded once, from onCreate.
	 */
	private void setupAds() {
		LinearLayout adsLayout = this.findViewById(R.id.adsLayout);
		adView = new AdView(getApplicationContext());                   // new ad view
		adView.setAdSize(AdSize.g);
		adView.setAdUnitId(AppConfig.bannerAdUnitId);
		adsLayout.addView(adView);        
		adView.a(AdRequestBuilder.build());
	}
}
