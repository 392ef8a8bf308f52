package com.elratra.timetable.fragments;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.elratra.timetable.objects.BreakPojo;
import com.elratra.timetable.objects.SettingsInsertPojo;
import com.elratra.timetable.pojo.WeekViewTablePojo;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Week view of the timetable. Covers formatting a time value, capturing the
 * screen to a JPEG file, opening that image, checking storage permissions,
 * and the list adapter for week periods.
 */
public class WeekViewFragment extends Fragment {

   private static String TAG = "WeekViewFragment";
    ArrayList<BreakPojo> breakList;
    /**
     * This request code is passed to requestPermissions, and the result callback reports it back.
     */
    int PERMISSION_ALL = 1;

    public class MyAdapter extends ArrayAdapter<String>{

        List<WeekViewTablePojo> weekviewList,weekviewListSun,weekviewListSat,weekviewListFri,weekviewListThu,
                weekviewListWed,weekviewListTue;
        SettingsInsertPojo settingsPojo;
        List<String> data2,fullListPeriods,tolist,fromlist,dayperiod;
        ArrayList<BreakPojo> breakList;
        public MyAdapter(Context context, List<String> data2,List<String> fullListPeriods,
                         List<String> tolist,List<String> fromlist,
                         List<WeekViewTablePojo> weekviewList,List<WeekViewTablePojo> weekviewListTue,
                         List<WeekViewTablePojo> weekviewListWed,List<WeekViewTablePojo> weekviewListThu,
                         List<WeekViewTablePojo> weekviewListFri,List<WeekViewTablePojo> weekviewListSat,
                         List<WeekViewTablePojo> weekviewListSun,
                         List<String> dayperiod,SettingsInsertPojo settingsPojo) {
            // The adapter is backed by fullListPeriods, so there is one row per entry in that
            // list.
            super(context, 0,fullListPeriods);
            this.data2=data2;
            this.fullListPeriods=fullListPeriods;
            this.tolist=tolist;
            this.fromlist=fromlist;
            this.dayperiod=dayperiod;
            this.settingsPojo=settingsPojo;
            // Each day list starts empty so a null argument leaves an empty list, never null. A
            // non-null argument is kept by reference, so the caller's later changes show here.
            this.weekviewList=new ArrayList<>();
            this.weekviewListSun=new ArrayList<>();
            this.weekviewListSat=new ArrayList<>();
            this.weekviewListFri=new ArrayList<>();
            this.weekviewListThu=new ArrayList<>();
            this.weekviewListWed=new ArrayList<>();
            this.weekviewListTue=new ArrayList<>();

            if(null!=weekviewList){
                this.weekviewList=weekviewList;
                Log.d(TAG,"Weekview List Monday"+this.weekviewList.toString());
            }

            if(null!=weekviewListTue){
                this.weekviewListTue=weekviewListTue;
            }

            if(null!=weekviewListWed){
                this.weekviewListWed=weekviewListWed;
            }

            if(null!=weekviewListThu){
                this.weekviewListThu=weekviewListThu;
            }

            if(null!=weekviewListFri){
                this.weekviewListFri=weekviewListFri;
            }

            if(null!=weekviewListSat){
                this.weekviewListSat=weekviewListSat;
            }

            if(null!=weekviewListSun){
                this.weekviewListSun=weekviewListSun;
            }

         }

        @Override
        public int getCount() {
            // The row count comes from fullListPeriods alone, whatever the sizes of the day lists.
            return fullListPeriods.size();
        }

    }

    /**
     * A new SimpleDateFormat per call means no formatter is shared between threads. Formats in the
     * device's default time zone and locale, so pattern "HH:mm" for a time of 9:05 local gives
     * "09:05". A malformed pattern throws IllegalArgumentException.
     */
    public static String getTime(long timeInMillis, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        return dateFormat.format(cal.getTime());
    }

    //create bitmap screenshot
    public void takeScreenshot() {
        Date now = new Date();
        try {

            // The file name is fixed, so each capture overwrites the previous one.
            String mPath = Environment.getExternalStorageDirectory().toString() + "/screen_shot" + ".jpg";
            View v1 = getActivity().getWindow().getDecorView().getRootView();
            // The drawing cache is on only for this capture. createBitmap copies it, so the bitmap
            // stays usable after the cache is switched off.
            v1.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);
            File file = new File(mPath);
            Log.d(TAG, "File Path "+file);
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    private void openScreenshot(File imageFile) {
        Intent intent = new Intent();
        intent.setAction(android.content.Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(imageFile);
        intent.setDataAndType(uri, "image/*");
        startActivity(intent);
    }

    private boolean checkAndRequestPermissions() {
        Log.wtf("Check","checkAndRequestPermissions");
        int store =
                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int read_store =
                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();


        // Only missing permissions are requested. The method returns true only when both are
        // already granted; otherwise the answer arrives later through the permission result
        // callback.
        if (read_store != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (store != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(getActivity(), listPermissionsNeeded.toArray
                    (new String[listPermissionsNeeded.size()]),PERMISSION_ALL);
            return false;
        }
        return true;
    }

}
