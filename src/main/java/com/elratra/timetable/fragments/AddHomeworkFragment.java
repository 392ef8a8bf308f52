/*
 * Builds a form that adds or edits one homework entry: a title, notes, a date, a subject taken
 * from the local subject table, and up to six images from the gallery or the camera. onCreateView
 * wires the views and reads the "type", "selectDate" and "id" arguments; in edit mode getHomework
 * fills the form and the image slots from the local events table. Images are held in two parallel
 * lists, encodeArray and listOfImageBitmap, whose order follows the visible slots, and slotIndex
 * maps a slot to its list position. The Done menu item writes each bitmap to a file through
 * SaveImage; validate then inserts or updates the Room row, starts EventService when online, and
 * returns to ExamsFragment with the selected date.
 */
package com.elratra.timetable.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.room.Room;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.objects.EventsPojo;
import com.elratra.timetable.objects.InsertSubjectPojo;
import com.elratra.timetable.others.Config;
import com.elratra.timetable.others.Utilities;
import com.elratra.timetable.services.EventService;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves both adding and editing, chosen by the "type" argument read in onCreateView.
 * All form state lives in fields that the listeners, onActivityResult and validate read and write
 * at event time.
 */
public class AddHomeworkFragment extends Fragment {
    /**
     * Keys under which newInstance stores its two strings; onCreate reads them back under the same
     * keys into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private static String TAG = "AddHomeworkFrg";
    /**
     * The six image slots. A slot's visibility records whether it holds an image, and slotIndex
     * counts visible slots to find list positions, so a slot may only be shown or hidden together
     * with the matching insert into or removal from both image lists.
     */
    RelativeLayout relativeLayout1, relativeLayout2, relativeLayout3,
            relativeLayout4, relativeLayout5, relativeLayout6;
    ImageView pickImage, takeImage, image1, image2, image3,
            image4, image5, image6;
    /**
     * Each removeN label hides its own slot and drops that slot's entry from encodeArray and
     * listOfImageBitmap; the text views also get the shared typeface in onCreateView.
     */
    TextView remove1, remove2, remove3, remove4, remove5, remove6, pickSubjectTxt, dateTimeTxt, homeworkAddPicTxt;
    EditText homeworkTitle, homeworkNotes;
    Typeface typeface;
    /**
     * Base64 JPEG strings of the images in slot order, kept index for index with
     * listOfImageBitmap. addHomeWork sends them as the "images" array. The initial capacity of 10
     * only sizes the backing array; entries are added only for slots 1 to 6.
     */
    ArrayList<String> encodeArray;
    ArrayList<Byte> byteArrayList;
    /**
     * Request codes: PICK_IMAGE tags the gallery chooser and CAMERA_REQUEST the capture intent,
     * and onActivityResult branches on them. MY_CAMERA_PERMISSION_CODE ties the camera permission
     * request to the case handled in onRequestPermissionsResult.
     */
    public static final int PICK_IMAGE = 1;
    private static final int CAMERA_REQUEST = 1888;
    private static final int MY_CAMERA_PERMISSION_CODE = 100;
    /**
     * Opened in onCreateView and closed in onDestroyView. Because it is built with
     * allowMainThreadQueries, every DAO call in this fragment runs synchronously on the UI thread.
     */
    AppDatabase database;
    /**
     * userID comes from the "MyPrefs" file, and 0 means none is stored; the subject picker does
     * nothing while it is 0. timetableID is read again from the "timetable" file on each subject
     * click.
     */
    int userID = 0, timetableID = 0;
    /**
     * Shared by the subject picker built in getSubjectFromServer and the loading dialog built in
     * showDialog. A subject row click dismisses whichever dialog this field holds at that moment.
     */
    Dialog dialog = null;
    /**
     * Date string in the "EEEE, dd MMMM, yyyy" US-locale form. It is set from the "selectDate"
     * argument or by updateLabel, and handed back to ExamsFragment as "selectDate" by the toolbar
     * arrow, the back key and both save paths in validate.
     */
    String SelectedDate = null;
    /**
     * Backs the date picker. It starts at the current time and is not set from a "selectDate"
     * argument, so the picker first opens at today even when the form shows another date.
     */
    final Calendar myCalendar = Calendar.getInstance();
    /**
     * Slot number from 1 to 6 chosen in onActivityResult for the incoming image, or 7 when all six
     * slots are already visible.
     */
    int imageCount = 0;
    SimpleDateFormat dateFormat = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());
    /**
     * Server-side subject id taken from the picked subject's getReturnSubjectID, or from the
     * loaded row in edit mode; it stays 0 when no subject is chosen in add mode.
     */
    int subjectID = 0;
    /**
     * Bitmaps parallel to encodeArray. On Done, SaveImage turns each one into a file path in
     * filePathNameList in the same order, and validate copies those paths into image1 upward.
     */
    List<Bitmap> listOfImageBitmap = null;
    List<String> filePathNameList = null;
    /**
     * "add" or "edit", read from the arguments in onCreateView; validate branches on it when
     * saving.
     */
    String homeworkType = null;
    /**
     * homeworkID is the local row id from the "id" argument, used as the key for updateHomework
     * and updateMonth. eventID is the loaded row's return id, which validate passes to
     * EventService as "local_table_id" on edit.
     */
    int homeworkID = 0, eventID = 0;
    /**
     * Status of the loaded row, written back unchanged on edit so that editing does not reset it
     * to "Not Yet Completed".
     */
    String eventStatus = null;
    /**
     * Rebuilt on every subject picker open from the local subject table, and shown through
     * MyListAdapter.
     */
    List<InsertSubjectPojo> listOfSubjects;
    ArrayList<String> subjectArray;
    ArrayList<String> subIDArray;
    String myFormat = "EEEE, dd MMMM, yyyy";
    /**
     * Color string stored on the event. It comes from the picked subject or the loaded row, and
     * falls back to "#dcdcdc" when the stored value is null or the literal text "null".
     */
    String subjectColorCode = null;

    /**
     * Handles assigned only in the add-subject click inside getSubjectFromServer, where each named
     * preference file is cleared before AddSubjectFragment opens.
     */
    SharedPreferences monsharedPreferences,
            tuesharedPreferences,
            wedsharedPreferences,
            thusharedPreferences,
            frisharedPreferences,
            satsharedPreferences,
            sunsharedPreferences,
            periodsIDs,
            TuesdayperiodsIDs,
            WednesdayperiodsIDs,
            ThursdayperiodsIDs,
            FridayperiodsIDs,
            SaturdayperiodsIDs,
            SundayperiodsIDs,
            moneditsharedPreferences,
            tueeditsharedPreferences,
            wededitsharedPreferences,
            thueditsharedPreferences,
            frieditsharedPreferences,
            sateditsharedPreferences,
            suneditsharedPreferences;
    /**
     * Captured in onCreateView so showDialog can build its Dialog from it.
     */
    Activity thisActivity;
    /**
     * Request code for the storage permission request in checkAndRequestPermissions.
     */
    int PERMISSION_ALL = 1;
    AVLoadingIndicatorView avi;
    /**
     * Month key stored on the event in the "MMMM - yyyy" form of the default locale, for example
     * the month name, a spaced hyphen and a four-digit year. It is set by updateLabel or by
     * parsing SelectedDate, and stays null if that parse fails.
     */
    String updateDatabaseMonth = null;
    SimpleDateFormat dateFormatForMonthYear = new SimpleDateFormat("MMMM - yyyy", Locale.getDefault());
    DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

    /**
     * Parses SelectedDate in onCreateView. Its pattern and locale match the formatter in
     * updateLabel, so a date written by updateLabel parses back.
     */
    SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

    /**
     * Registers for options menu callbacks so that onCreateOptionsMenu runs and adds the Done
     * item.
     */
    public AddHomeworkFragment() {
        setHasOptionsMenu(true);
    }

    /**
     * Packs both strings into the argument bundle; onCreate reads them back under ARG_PARAM1 and
     * ARG_PARAM2.
     */
    public static AddHomeworkFragment newInstance(String param1, String param2) {
        AddHomeworkFragment fragment = new AddHomeworkFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional here; without them both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Setup order matters. Views are found and the lists created before the arguments are read,
     * because getHomework in edit mode writes into those views and lists. The date default is
     * applied after getHomework, and the remove listeners are attached last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_homework, container, false);

        //save value in preferences
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE);
        // Records "addExams" under "backbutton"; commit writes synchronously, so the value is on
        // disk before the rest of setup runs.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("backbutton", "addExams");
        editor.commit();


        //database builder
        thisActivity = getActivity();
        // A new Room instance is built each time the view is created and closed in onDestroyView,
        // so no DAO call may run after the view is gone.
        database = Room.databaseBuilder(getContext(), AppDatabase.class, "timetable").allowMainThreadQueries().build();

        //set Action Bar
        ((MainActivity) getActivity()).toolbar.setTitle("Add Homework");
        ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);

        //arrow clickListener
        ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            // Toolbar arrow: replaces the container with ExamsFragment carrying SelectedDate, the
            // same hand-off the back key and validate use; form data is not kept.
            @Override
            public void onClick(View view) {
                ExamsFragment fragment = new ExamsFragment();
                Bundle args = new Bundle();
                args.putString("selectDate", SelectedDate);
                fragment.setArguments(args);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.main_container, fragment);
                transaction.commit();
            }
        });

        //ELEMENT INITIALIZATION
        pickImage = view.findViewById(R.id.pick_image);
        takeImage = view.findViewById(R.id.take_image);
        image1 = view.findViewById(R.id.image_1);
        image2 = view.findViewById(R.id.image_2);
        image3 = view.findViewById(R.id.image_3);
        image4 = view.findViewById(R.id.image_4);
        image5 = view.findViewById(R.id.image_5);
        image6 = view.findViewById(R.id.image_6);

        relativeLayout1 = view.findViewById(R.id.relativeLayout_1);
        relativeLayout2 = view.findViewById(R.id.relativeLayout_2);
        relativeLayout3 = view.findViewById(R.id.relativeLayout_3);
        relativeLayout4 = view.findViewById(R.id.relativeLayout_4);
        relativeLayout5 = view.findViewById(R.id.relativeLayout_5);
        relativeLayout6 = view.findViewById(R.id.relativeLayout_6);

        remove1 = view.findViewById(R.id.remove_1);
        remove2 = view.findViewById(R.id.remove_2);
        remove3 = view.findViewById(R.id.remove_3);
        remove4 = view.findViewById(R.id.remove_4);
        remove5 = view.findViewById(R.id.remove_5);
        remove6 = view.findViewById(R.id.remove_6);

        pickSubjectTxt = view.findViewById(R.id.picksubjectTxt);
        dateTimeTxt = view.findViewById(R.id.time_date);
        homeworkAddPicTxt = view.findViewById(R.id.holiday_add_pic);
        homeworkTitle = view.findViewById(R.id.holiday_title);
        homeworkNotes = view.findViewById(R.id.holiday_notes);

        //set Typeface
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf");
        pickSubjectTxt.setTypeface(typeface);
        dateTimeTxt.setTypeface(typeface);
        homeworkNotes.setTypeface(typeface);
        homeworkTitle.setTypeface(typeface);
        homeworkAddPicTxt.setTypeface(typeface);
        remove1.setTypeface(typeface);
        remove2.setTypeface(typeface);
        remove3.setTypeface(typeface);
        remove4.setTypeface(typeface);
        remove5.setTypeface(typeface);
        remove6.setTypeface(typeface);

        //ARRAY LIST INITIALIZATION
        encodeArray = new ArrayList<>(10);
        byteArrayList = new ArrayList<>();

        //Initialize List of Bitmap
        listOfImageBitmap = new ArrayList<Bitmap>(10);

        //Initialize FilePathName
        filePathNameList = new ArrayList<>();


        //PICK IMAGE CLICK LISTENER
        pickImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gallery opens only when read and write storage are both already granted.
                // Otherwise checkAndRequestPermissions starts a request and returns false, and
                // this tap ends there, so the user must tap again after granting.
                if (checkAndRequestPermissions()) {
                    Intent galleryIntent = new Intent();
                    galleryIntent.setType("image/*");
                    galleryIntent.setAction(Intent.ACTION_PICK);
                    startActivityForResult(Intent.createChooser(galleryIntent, "Select Picture"), PICK_IMAGE);
                }


            }
        });

        //CREATE A DATE PICKER FOR CALENDAR
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Writes the picked day into myCalendar before updateLabel, which formats from
                // myCalendar and so shows the new day.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };
        // DATE PICKER CLICKER
        dateTimeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens at myCalendar's day: today until a date is picked, then the last picked
                // day.
                new DatePickerDialog(getContext(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // SET Pick Subject Text Click Listener
        pickSubjectTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only when both the user id and the stored timetable id are non-zero;
                // otherwise the tap does nothing and shows no message. The subjects themselves
                // come from the local table by those two ids.
                if (userID != 0) {
                    Log.d(TAG, " User ID " + userID);
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("timetable", Context.MODE_PRIVATE);
                    timetableID = sharedPreferences.getInt("timetable_id", 0);
                    if (timetableID != 0) {
                        Log.d(TAG, "Time Table Id is" + timetableID);
                        getSubjectFromServer(Config.URL + "/list_subject?user_id=" + userID + "&timetable_id=" + timetableID);
                    }
                }

            }
        });

        //  Homework Add picture take clicker
        takeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without CAMERA the fragment's own requestPermissions is used, so the answer
                // arrives in this fragment's onRequestPermissionsResult, which opens the camera
                // when it is granted.
                if (!checkWriteExternalPermission()) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_PERMISSION_CODE);
                } else {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, CAMERA_REQUEST);
                }

            }
        });


        //get UserID from Shared Preferences
        SharedPreferences prefs = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Read after the listeners are attached; they read userID at click time, by which point it
        // is set.
        userID = prefs.getInt("userID", 0);


        //Get homework type and selected date from bundle
        if (getArguments() != null) {
            homeworkType = getArguments().getString("type");
            SelectedDate = getArguments().getString("selectDate");

            // In edit mode the row is loaded here, after every view and list used by getHomework
            // exists. Other "type" values leave the title and the fields at their defaults.
            if (homeworkType.equals("edit")) {
                ((MainActivity) getActivity()).toolbar.setTitle("Edit Homework");
                homeworkID = getArguments().getInt("id");
                getHomework(homeworkID);

            } else if (homeworkType.equals("add")) {
                ((MainActivity) getActivity()).toolbar.setTitle("Add Homework");

                SelectedDate = getArguments().getString("selectDate");
            }
        }

        //set date as default date
        if (SelectedDate != null) {
            // The month key is the selected date's month, as the list that opened the form shows it.
            try {
                updateDatabaseMonth = dateFormatForMonthYear.format(sdf.parse(SelectedDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Runs after getHomework, so a non-null selectDate replaces the date text loaded from
            // the row. Without one, updateLabel fills the text, SelectedDate and the month key
            // from today.
            dateTimeTxt.setText(SelectedDate);
        } else {
            updateLabel();
        }

        //REMOVE 1
        remove1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: slots 1, 2 and 3 are visible and remove is tapped on slot 1. slotIndex
                // stops at slot 1 with a count of 0, so entry 0 leaves both lists and the images
                // of slots 2 and 3 move to indexes 0 and 1, which their own slotIndex values now
                // give.
                int index = slotIndex(relativeLayout1);
                encodeArray.remove(index);
                listOfImageBitmap.remove(index);
                relativeLayout1.setVisibility(View.GONE);
            }
        });

        //REMOVE 2
        remove2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: slots 1, 2 and 3 are visible. Slot 1 is visible and before slot 2, so
                // the index is 1 and the middle entry of each list is removed. The slot's own
                // visibility is never counted, so hiding it after the call gives the same index.
                int index = slotIndex(relativeLayout2);
                encodeArray.remove(index);
                listOfImageBitmap.remove(index);
                relativeLayout2.setVisibility(View.GONE);
            }
        });

        //REMOVE 3
        remove3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = slotIndex(relativeLayout3);
                encodeArray.remove(index);
                listOfImageBitmap.remove(index);
                relativeLayout3.setVisibility(View.GONE);
            }
        });

        //REMOVE 4
        remove4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index counts the visible slots before slot 4, matching where onActivityResult
                // stores it.
                int index = slotIndex(relativeLayout4);
                encodeArray.remove(index);
                listOfImageBitmap.remove(index);
                relativeLayout4.setVisibility(View.GONE);
            }
        });

        //REMOVE 5
        remove5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = slotIndex(relativeLayout5);
                encodeArray.remove(index);
                listOfImageBitmap.remove(index);
                relativeLayout5.setVisibility(View.GONE);
            }
        });

        //REMOVE 6
        remove6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = slotIndex(relativeLayout6);
                encodeArray.remove(index);
                listOfImageBitmap.remove(index);
                relativeLayout6.setVisibility(View.GONE);
            }
        });


        return view;
    }

    /**
     * Forwards the Uri to mListener when one is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the listener so it is not held after the fragment leaves its activity.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the instance built in onCreateView; it is null only if the view was never
        // created.
        if (database != null) {
            database.close();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.done, menu);
        // Inflates R.menu.done into the action bar; onOptionsItemSelected handles action_done from
        // it.
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Hides action_settings from the menu while this form is shown.
        menu.findItem(R.id.action_settings).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_done:

                // Hides the soft keyboard using the title field's window token before saving and
                // navigating away.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(homeworkTitle.getWindowToken(), 0);


                // Images must be written to files before validate() runs, because validate() reads
                // the stored paths from filePathNameList and only SaveImage fills it. An image
                // whose file cannot be created throws here, is skipped, and adds no path. Each
                // try starts from no paths, so a refused try leaves none behind.
                filePathNameList.clear();
                if (listOfImageBitmap.size() > 0) {
                    // Bitmaps are saved in list order, so path i in filePathNameList belongs to
                    // the i-th visible slot, and validate stores them as image1 upward in that
                    // order.
                    for (Bitmap listImage : listOfImageBitmap) {
                        try {
                            SaveImage(listImage);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }

                // save homework after clicking done button
                validate();
                // Returns true to mark the Done click as handled.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    //get subjects from local database and show them in the subject picker dialog
    public void getSubjectFromServer(String getSubjectURL) {
        // Reads the subjects for the current timetable and user from the local subject table,
        // copies each into a new InsertSubjectPojo, and shows them in a dialog whose rows set the
        // picked subject. The three lists are rebuilt on each call, so the dialog lists only the
        // subjects read this time.
        subjectArray = new ArrayList<>();
        subIDArray = new ArrayList<>();
        listOfSubjects = new ArrayList<>();
        if (timetableID != 0) {
            Log.d(TAG, " No Internet Connections");
            List<InsertSubjectPojo> subjectPojoList = database.getSubjectDao().getAllSubjects(timetableID, userID);
            if (subjectPojoList != null) {
                for (int i = 0; i < subjectPojoList.size(); i++) {
                    InsertSubjectPojo subjectPojo = new InsertSubjectPojo();
                    subjectPojo.setSubjectID(subjectPojoList.get(i).getSubjectID());
                    subjectPojo.setTimeTableId(subjectPojoList.get(i).getTimeTableId());
                    subjectPojo.setSubjectTitle(subjectPojoList.get(i).getSubjectTitle());
                    // A null color or the literal text "null" becomes "#dcdcdc", so
                    // Color.parseColor in MyListAdapter.getView receives a color string.
                    if (subjectPojoList.get(i).getSubjectColorCode() != null && !subjectPojoList.get(i).getSubjectColorCode().equals("null")) {
                        subjectPojo.setSubjectColorCode(subjectPojoList.get(i).getSubjectColorCode());
                    } else {
                        subjectPojo.setSubjectColorCode("#dcdcdc");
                    }
                    subjectPojo.setReturnSubjectID(subjectPojoList.get(i).getReturnSubjectID());
                    subjectArray.add(subjectPojoList.get(i).getSubjectTitle());
                    listOfSubjects.add(subjectPojo);
                }
                Log.d(TAG, "SubjectArray in AddExam Fragment" + subjectArray.toString());
            }

            // A new dialog is built on each call and kept in the dialog field so a row click in
            // MyListAdapter can dismiss it.
            dialog = new Dialog(getContext());
            dialog.setContentView(R.layout.homework_subject);
            dialog.setTitle("Pick a Subject");


            // set values for custom dialog components - text, image and button
            TextView text = dialog.findViewById(R.id.addSubject);
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // The add-subject link closes the picker, resets the subject-editing
                    // preferences and then replaces this fragment with AddSubjectFragment.
                    dialog.dismiss();

                    // Clears the seven per-weekday files and, below, the seven matching "Edit"
                    // files, then the "addsub" file, so that AddSubjectFragment opens with none of
                    // their earlier entries.
                    monsharedPreferences = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE);
                    monsharedPreferences.edit().clear().apply();

                    tuesharedPreferences = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE);
                    tuesharedPreferences.edit().clear().apply();

                    wedsharedPreferences = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE);
                    wedsharedPreferences.edit().clear().apply();

                    thusharedPreferences = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE);
                    thusharedPreferences.edit().clear().apply();

                    frisharedPreferences = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE);
                    frisharedPreferences.edit().clear().apply();

                    satsharedPreferences = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE);
                    satsharedPreferences.edit().clear().apply();

                    sunsharedPreferences = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE);
                    sunsharedPreferences.edit().clear().apply();

                    periodsIDs = getActivity().getSharedPreferences("MondayEdit", Context.MODE_PRIVATE);
                    periodsIDs.edit().clear().apply();

                    TuesdayperiodsIDs = getActivity().getSharedPreferences("TuesdayEdit", Context.MODE_PRIVATE);
                    TuesdayperiodsIDs.edit().clear().apply();

                    WednesdayperiodsIDs = getActivity().getSharedPreferences("WednesdayEdit", Context.MODE_PRIVATE);
                    WednesdayperiodsIDs.edit().clear().apply();

                    ThursdayperiodsIDs = getActivity().getSharedPreferences("ThursdayEdit", Context.MODE_PRIVATE);
                    ThursdayperiodsIDs.edit().clear().apply();

                    FridayperiodsIDs = getActivity().getSharedPreferences("FridayEdit", Context.MODE_PRIVATE);
                    FridayperiodsIDs.edit().clear().apply();

                    SaturdayperiodsIDs = getActivity().getSharedPreferences("SaturdayEdit", Context.MODE_PRIVATE);
                    SaturdayperiodsIDs.edit().clear().apply();

                    SundayperiodsIDs = getActivity().getSharedPreferences("SundayEdit", Context.MODE_PRIVATE);
                    SundayperiodsIDs.edit().clear().apply();

                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("addsub",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.clear().apply();

                    SharedPreferences sharedpreferences = getActivity().getSharedPreferences("addsubject",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor sEditor = sharedpreferences.edit();
                    // Marks the subject screen as opened to add, with "add" stored under "add" in
                    // "addsubject"; commit writes it before the transaction starts.
                    sEditor.putString("add", "add");

                    sEditor.commit();


                    AddSubjectFragment fragment = new AddSubjectFragment();
                    Bundle args = new Bundle();
                    // Arguments read by AddSubjectFragment: "sEdit" set to "addsubject" and "page"
                    // set to "subject".
                    args.putString("sEdit", "addsubject");
                    args.putString("page", "subject");
                    fragment.setArguments(args);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.main_container, fragment);
                    transaction.commit();

                }
            });

            ListView listView = dialog.findViewById(R.id.listview_home);
            // The adapter works on listOfSubjects, the copies with colors already filled, not on
            // the raw DAO result.
            MyListAdapter myListAdapter = new MyListAdapter(getActivity(), listOfSubjects);
            listView.setAdapter(myListAdapter);


            dialog.show();
        }

    }

    /**
     * Handles gallery picks and camera captures the same way: choose the first hidden slot, show
     * it, encode the image as JPEG at quality 70 in Base64, then place the bitmap and the string
     * at index imageCount minus one in both lists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            // The first hidden slot is chosen. Example: slots 1 and 3 are visible and slot 2 is
            // hidden, so slot 2 is shown with imageCount 2 and the image goes to index 1. Every
            // slot before the first hidden one is visible, so imageCount minus one always equals
            // slotIndex for that slot, which is where the remove listeners look.
            if (relativeLayout1.getVisibility() != View.VISIBLE) {
                relativeLayout1.setVisibility(View.VISIBLE);
                imageCount = 1;
            } else if (relativeLayout2.getVisibility() != View.VISIBLE) {
                relativeLayout2.setVisibility(View.VISIBLE);
                imageCount = 2;
            } else if (relativeLayout3.getVisibility() != View.VISIBLE) {
                relativeLayout3.setVisibility(View.VISIBLE);
                imageCount = 3;
            } else if (relativeLayout4.getVisibility() != View.VISIBLE) {
                relativeLayout4.setVisibility(View.VISIBLE);
                imageCount = 4;
            } else if (relativeLayout5.getVisibility() != View.VISIBLE) {
                relativeLayout5.setVisibility(View.VISIBLE);
                imageCount = 5;
            } else if (relativeLayout6.getVisibility() != View.VISIBLE) {
                relativeLayout6.setVisibility(View.VISIBLE);
                imageCount = 6;
            } else {
                // All six slots are visible: no slot is shown and nothing is added, and the toast
                // below reports that the image was not added.
                imageCount = 7;
            }

            Uri uri = data.getData();
            Bitmap bitmap = null;

            try {
                // Loads the full bitmap for the picked content Uri through the content resolver;
                // an IOException is logged and ends this branch.
                bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
                // Base64.DEFAULT output contains line breaks, and addHomeWork sends these strings
                // as they are.
                String ImageEncodeString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
                Log.d(TAG, " Pick Image Encoded " + ImageEncodeString);
                Log.d(TAG, " Encoded Image Size " + encodeArray.size());
                // Draws the bitmap into the chosen slot's ImageView and inserts at the slot's list
                // position, which keeps both lists in slot order.
                if (imageCount == 1) {
                    image1.setImageBitmap(bitmap);
                    encodeArray.add(0, ImageEncodeString);
                    listOfImageBitmap.add(0, bitmap);
                } else if (imageCount == 2) {
                    image2.setImageBitmap(bitmap);
                    encodeArray.add(1, ImageEncodeString);
                    listOfImageBitmap.add(1, bitmap);
                } else if (imageCount == 3) {
                    image3.setImageBitmap(bitmap);
                    encodeArray.add(2, ImageEncodeString);
                    listOfImageBitmap.add(2, bitmap);
                } else if (imageCount == 4) {
                    image4.setImageBitmap(bitmap);
                    encodeArray.add(3, ImageEncodeString);
                    listOfImageBitmap.add(3, bitmap);
                } else if (imageCount == 5) {
                    image5.setImageBitmap(bitmap);
                    encodeArray.add(4, ImageEncodeString);
                    listOfImageBitmap.add(4, bitmap);
                } else if (imageCount == 6) {
                    image6.setImageBitmap(bitmap);
                    encodeArray.add(5, ImageEncodeString);
                    listOfImageBitmap.add(5, bitmap);
                } else if (imageCount == 7) {
                    Toast.makeText(getContext(), " Images not added ", Toast.LENGTH_LONG).show();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            // Same slot choice as the gallery branch; the image is again inserted at imageCount
            // minus one in both lists.
            if (relativeLayout1.getVisibility() != View.VISIBLE) {
                relativeLayout1.setVisibility(View.VISIBLE);
                imageCount = 1;
            } else if (relativeLayout2.getVisibility() != View.VISIBLE) {
                relativeLayout2.setVisibility(View.VISIBLE);
                imageCount = 2;
            } else if (relativeLayout3.getVisibility() != View.VISIBLE) {
                relativeLayout3.setVisibility(View.VISIBLE);
                imageCount = 3;
            } else if (relativeLayout4.getVisibility() != View.VISIBLE) {
                relativeLayout4.setVisibility(View.VISIBLE);
                imageCount = 4;
            } else if (relativeLayout5.getVisibility() != View.VISIBLE) {
                relativeLayout5.setVisibility(View.VISIBLE);
                imageCount = 5;
            } else if (relativeLayout6.getVisibility() != View.VISIBLE) {
                relativeLayout6.setVisibility(View.VISIBLE);
                imageCount = 6;
            } else {
                imageCount = 7;
            }
            // ACTION_IMAGE_CAPTURE started without an output Uri returns a small bitmap in the
            // "data" extra, and that bitmap is what gets encoded and shown.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
            String ImageEncodeString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
            Log.d(TAG, " Capture Image Encoded " + ImageEncodeString);
            Log.d(TAG, " Take Image encoded " + encodeArray.size());
            if (imageCount == 1) {

                image1.setImageBitmap(photo);
                encodeArray.add(0, ImageEncodeString);
                listOfImageBitmap.add(0, photo);
            } else if (imageCount == 2) {
                image2.setImageBitmap(photo);

                encodeArray.add(1, ImageEncodeString);
                listOfImageBitmap.add(1, photo);
            } else if (imageCount == 3) {
                image3.setImageBitmap(photo);
                encodeArray.add(2, ImageEncodeString);
                listOfImageBitmap.add(2, photo);
            } else if (imageCount == 4) {
                image4.setImageBitmap(photo);
                encodeArray.add(3, ImageEncodeString);
                listOfImageBitmap.add(3, photo);
            } else if (imageCount == 5) {
                image5.setImageBitmap(photo);
                encodeArray.add(4, ImageEncodeString);
                listOfImageBitmap.add(4, photo);
            } else if (imageCount == 6) {
                image6.setImageBitmap(photo);
                encodeArray.add(5, ImageEncodeString);
                listOfImageBitmap.add(5, photo);
            } else if (imageCount == 7) {
                Toast.makeText(getContext(), " Images not added ", Toast.LENGTH_LONG).show();
            }

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_CAMERA_PERMISSION_CODE:
                // Only the camera request is handled here, and only grantResults[0] is read
                // because that request asks for CAMERA alone. On a grant the camera opens at once,
                // so the user does not tap again.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getContext(), "camera permission granted", Toast.LENGTH_LONG).show();
                    Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, CAMERA_REQUEST);
                } else {
                    Toast.makeText(getContext(), "camera permission denied", Toast.LENGTH_LONG).show();
                }
        }
    }

    //check camera permission
    private boolean checkWriteExternalPermission() {
        // Returns whether CAMERA is granted to this app, through checkCallingOrSelfPermission on
        // the fragment's context.
        String permission = Manifest.permission.CAMERA;
        int res = getContext().checkCallingOrSelfPermission(permission);
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    // List index of a slot: the number of visible slots before it.
    private int slotIndex(RelativeLayout slot) {
        // Fixed slot order 1 to 6; list positions follow this order.
        RelativeLayout[] slots = {relativeLayout1, relativeLayout2, relativeLayout3,
                relativeLayout4, relativeLayout5, relativeLayout6};
        int index = 0;
        for (RelativeLayout r : slots) {
            // Stops at the target before counting it, so the result is the number of visible slots
            // strictly before it, from 0 to 5.
            if (r == slot) {
                break;
            }
            if (r.getVisibility() == View.VISIBLE) {
                index++;
            }
        }
        return index;
    }

    //Update TextView
    private void updateLabel() {
        // Same pattern and locale as the sdf field, so the label text parses back in onCreateView
        // when it returns as "selectDate".
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, dd MMMM, yyyy", Locale.US);
        // The month key is refreshed together with the label, so a newly picked date also moves
        // the row to that date's month.
        updateDatabaseMonth = dateFormatForMonthYear.format(myCalendar.getTime());
        dateTimeTxt.setText(sdf.format(myCalendar.getTime()));
        // SelectedDate is kept equal to the shown text so ExamsFragment receives the date the user
        // sees.
        SelectedDate = sdf.format(myCalendar.getTime());
    }

    // Encode Image to String

    private String encodeImage(Bitmap bm) {
        // Compresses to JPEG at quality 60 and returns the Base64 text with Base64.DEFAULT line
        // breaks.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 60, baos);
        byte[] b = baos.toByteArray();
        String encImage = Base64.encodeToString(b, Base64.DEFAULT);

        return encImage;
    }
    //call add homework API (POST)

    public void addHomeWork(String addHomeworkURL) {
        // Posts the form as JSON with user_id, subject_id, title, detail, the date text and the
        // images array, then opens ExamsFragment when the reply's "code" is 200.
        Log.d(TAG, "addHomework " + addHomeworkURL);
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("user_id", userID);
            jsonObject.put("subject_id", subjectID);
            jsonObject.put("title", homeworkTitle.getText().toString());
            jsonObject.put("detail", homeworkNotes.getText().toString());
            jsonObject.put("date", dateTimeTxt.getText().toString());
            JSONArray jsonArray = new JSONArray();
            // Images go into the array in slot order, taken from encodeArray.
            for (int a = 0; a < encodeArray.size(); a++) {
                jsonArray.put(encodeArray.get(a).toString());
                Log.d(TAG, " ImageListEntry Value " + encodeArray.size());
            }
            Log.d("size of array", "" + jsonArray.length());
            Log.d("Array Imports", "" + jsonArray.toString());
            jsonObject.put("images", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(TAG, " JSON Params " + jsonObject.toString());
        // A new request queue is created on each call from the activity context.
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        JsonObjectRequest jsonObjectRequestPost = new JsonObjectRequest(Request.Method.POST, addHomeworkURL, jsonObject,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONObject examresponse = new JSONObject(response.toString());
                            Log.d("RESPONSE", examresponse.toString());
                            // Only a reply whose "code" is 200 shows the success toast and
                            // navigates; any other code leaves the form in place with no message,
                            // and a reply without "code" throws a JSONException that is logged.
                            if (examresponse.getInt("code") == 200) {
                                Log.d("Successfully enter into", "ExamFragment");
                                Toast.makeText(getContext(), " Homework added successfully ", Toast.LENGTH_SHORT).show();
                                //add Total Exams Fragment
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                // This ExamsFragment gets no arguments, so no "selectDate" is
                                // passed along on this path.
                                transaction.replace(R.id.main_container, new ExamsFragment());
                                transaction.commit();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The reply can arrive after the fragment is detached; returning when there is no
                // context keeps the toasts from using a missing context.
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "Check your Internet Connection", Toast.LENGTH_LONG).show();
                Toast.makeText(getContext(), "error" + error.toString(), Toast.LENGTH_LONG).show();
                Log.d("TAG", error.toString());
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ServerError) {
                    // For a ServerError that carries a response body, the HTTP status code is
                    // shown in a toast.
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        Toast.makeText(getContext(), "Err  " + error.networkResponse.statusCode, Toast.LENGTH_LONG).show();
                        int statusCode = error.networkResponse.statusCode;
                    }
                } else if (error instanceof NetworkError) {
                } else if (error instanceof ParseError) {
                }
            }
        }) {
            // Sends JSON content type headers along with the JSON body type below.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Application", "application/json");
                params.put("Content-Type", "application/json");
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // Timeout of 50000 ms per attempt, with Volley's default retry count and backoff
        // multiplier.
        jsonObjectRequestPost.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonObjectRequestPost);

    }


    //Edit case. Fetch homework details from the local database by ID
    public void getHomework(final int id) {
        // Fills the form from the local events row with the given id: title, date, notes, subject,
        // ids, status and color, then loads up to six stored image files into the slots.
        Log.d(TAG, "getHomework " + id);
        // Looks the row up by local id; when no row is found the form stays empty and the fields
        // keep their defaults.
        EventsPojo eventsPojo = database.getEventsDao().getEventsBasedOnID(id);
        if (eventsPojo != null) {
            homeworkTitle.setText(eventsPojo.getEventsTitle());
            dateTimeTxt.setText(eventsPojo.getEventsDate());
            homeworkNotes.setText(eventsPojo.getEventsNotes());
            pickSubjectTxt.setText(eventsPojo.getEventsSubject());
            subjectID = eventsPojo.getSubjectID();
            Log.d(TAG, "Get HomeWork subject ID " + subjectID);
            eventID = eventsPojo.getEventsReturnID();
            eventStatus = eventsPojo.getEventsStatus();
            // A null color or the literal text "null" falls back to "#dcdcdc", matching the
            // subject picker's fallback.
            if (eventsPojo.getEventsColor() == null || eventsPojo.getEventsColor().equals("null")) {
                subjectColorCode = "#dcdcdc";
            } else {
                subjectColorCode = eventsPojo.getEventsColor();
            }
            // validate() fills stored paths from image1 upward with no gaps. Each loaded image is
            // added at the count of visible slots before it, and its slot is shown once it loads.
            if (eventsPojo.getImage1() == null || eventsPojo.getImage1().isEmpty()) {
                // A missing path is set to "" on this in-memory object only; nothing is written
                // back to the database here.
                eventsPojo.setImage1("");
            } else {
                Log.d(TAG, " Image Showing get I " + eventsPojo.getImage1());
                Bitmap bitmap = null;

                try {
                    File imgFile = new File(eventsPojo.getImage1());
                    // Reads the stored file through a file Uri and the content resolver; an
                    // IOException is logged and leaves this slot hidden with no list entry.
                    bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), Uri.fromFile(imgFile));
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Re-encodes the loaded bitmap as JPEG at quality 80 in Base64, for the same
                    // encodeArray that picked images use.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                    String ImageEncodeString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
                    // Index 0 is right for slot 1, because no slot comes before it.
                    encodeArray.add(0, ImageEncodeString);
                    listOfImageBitmap.add(0, bitmap);
                    // The slot is shown only after the insert, and slotIndex for the later slots
                    // counts it, so their images land after this one.
                    relativeLayout1.setVisibility(View.VISIBLE);
                    // Shows the bitmap center-cropped with corners rounded by 15 px.
                    Glide.with(getContext())
                            .load(bitmap)
                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(15)))
                            .into(image1);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            if (eventsPojo.getImage2() == null || eventsPojo.getImage2().isEmpty()) {
                eventsPojo.setImage2("");
            } else {
                Bitmap bitmap = null;
                try {
                    File imgFile = new File(eventsPojo.getImage2());
                    bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), Uri.fromFile(imgFile));
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                    String ImageEncodeString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
                    // Example: image1 and image3 are stored and image2 is empty. Slot 2 stays
                    // hidden, so slotIndex for slot 3 counts only slot 1 and gives 1. The lists
                    // become [image1, image3], and on save the paths are stored as image1 and
                    // image2, closing the gap.
                    int index = slotIndex(relativeLayout2);
                    encodeArray.add(index, ImageEncodeString);
                    listOfImageBitmap.add(index, bitmap);
                    relativeLayout2.setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                            .load(bitmap)
                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(15)))
                            .into(image2);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            if (eventsPojo.getImage3() == null || eventsPojo.getImage3().isEmpty()) {
                eventsPojo.setImage3("");
            } else {
                Bitmap bitmap = null;
                try {
                    File imgFile = new File(eventsPojo.getImage3());
                    bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), Uri.fromFile(imgFile));
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                    String ImageEncodeString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
                    int index = slotIndex(relativeLayout3);
                    encodeArray.add(index, ImageEncodeString);
                    listOfImageBitmap.add(index, bitmap);
                    relativeLayout3.setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                            .load(bitmap)
                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(15)))
                            .into(image3);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            if (eventsPojo.getImage4() == null || eventsPojo.getImage4().isEmpty()) {
                eventsPojo.setImage4("");
            } else {
                Bitmap bitmap = null;
                try {
                    File imgFile = new File(eventsPojo.getImage4());
                    bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), Uri.fromFile(imgFile));
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                    String ImageEncodeString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
                    int index = slotIndex(relativeLayout4);
                    encodeArray.add(index, ImageEncodeString);
                    listOfImageBitmap.add(index, bitmap);
                    relativeLayout4.setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                            .load(bitmap)
                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(15)))
                            .into(image4);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            if (eventsPojo.getImage5() == null || eventsPojo.getImage5().isEmpty()) {
                eventsPojo.setImage5("");
            } else {
                Bitmap bitmap = null;
                try {
                    File imgFile = new File(eventsPojo.getImage5());
                    bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), Uri.fromFile(imgFile));
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                    String ImageEncodeString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
                    int index = slotIndex(relativeLayout5);
                    encodeArray.add(index, ImageEncodeString);
                    listOfImageBitmap.add(index, bitmap);
                    relativeLayout5.setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                            .load(bitmap)
                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(15)))
                            .into(image5);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            if (eventsPojo.getImage6() == null || eventsPojo.getImage6().isEmpty()) {
                eventsPojo.setImage6("");
            } else {
                Bitmap bitmap = null;
                try {
                    File imgFile = new File(eventsPojo.getImage6());
                    bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), Uri.fromFile(imgFile));
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                    String ImageEncodeString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
                    int index = slotIndex(relativeLayout6);
                    encodeArray.add(index, ImageEncodeString);
                    listOfImageBitmap.add(index, bitmap);
                    relativeLayout6.setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                            .load(bitmap)
                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(15)))
                            .into(image6);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }


    //method to validate fields

    public void validate() {

        // An empty title shows a toast and saves nothing; the form stays open.
        if (homeworkTitle.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), " Title is empty ", Toast.LENGTH_SHORT).show();
        } else {
            if (homeworkType.equals("add")) {
                // Add path: builds a new row from the form with type "homework", the subject title
                // as subtitle, and empty exam and holiday fields.
                EventsPojo eventsPojo = new EventsPojo();
                eventsPojo.setEventsTitle(homeworkTitle.getText().toString());
                eventsPojo.setSubjectID(subjectID);
                eventsPojo.setEventsSubject(pickSubjectTxt.getText().toString());
                eventsPojo.setEventsColor(subjectColorCode);
                eventsPojo.setEventsNotes(homeworkNotes.getText().toString());
                eventsPojo.setEventsDate(dateTimeTxt.getText().toString());
                eventsPojo.setEventsType("homework");
                eventsPojo.setEventsSubTitle(pickSubjectTxt.getText().toString());
                // A new homework row always starts as "Not Yet Completed".
                eventsPojo.setEventsStatus("Not Yet Completed");
                eventsPojo.setExamStartTime("");
                eventsPojo.setExamEndTime("");
                eventsPojo.setUserID(userID);
                eventsPojo.setHolidayEndDate("");
                // The month key comes from updateLabel or from parsing SelectedDate, and is null
                // if that parse failed.
                eventsPojo.setMonth(updateDatabaseMonth);
                eventsPojo.setHolidayStartDate("");

                // Sizes 1 to 6 set image1 upward in path order; an empty list sets no image field
                // on the new row.
                if (filePathNameList.size() == 1) {
                    eventsPojo.setImage1(filePathNameList.get(0));
                } else if (filePathNameList.size() == 2) {
                    eventsPojo.setImage1(filePathNameList.get(0));
                    eventsPojo.setImage2(filePathNameList.get(1));
                } else if (filePathNameList.size() == 3) {
                    eventsPojo.setImage1(filePathNameList.get(0));
                    eventsPojo.setImage2(filePathNameList.get(1));
                    eventsPojo.setImage3(filePathNameList.get(2));
                } else if (filePathNameList.size() == 4) {
                    eventsPojo.setImage1(filePathNameList.get(0));
                    eventsPojo.setImage2(filePathNameList.get(1));
                    eventsPojo.setImage3(filePathNameList.get(2));
                    eventsPojo.setImage4(filePathNameList.get(3));
                } else if (filePathNameList.size() == 5) {
                    eventsPojo.setImage1(filePathNameList.get(0));
                    eventsPojo.setImage2(filePathNameList.get(1));
                    eventsPojo.setImage3(filePathNameList.get(2));
                    eventsPojo.setImage4(filePathNameList.get(3));
                    eventsPojo.setImage5(filePathNameList.get(4));
                } else if (filePathNameList.size() == 6) {
                    eventsPojo.setImage1(filePathNameList.get(0));
                    eventsPojo.setImage2(filePathNameList.get(1));
                    eventsPojo.setImage3(filePathNameList.get(2));
                    eventsPojo.setImage4(filePathNameList.get(3));
                    eventsPojo.setImage5(filePathNameList.get(4));
                    eventsPojo.setImage6(filePathNameList.get(5));
                }
                // Inserts the row, then reads the id of the last inserted row to hand to
                // EventService as "local_table_id".
                long success = database.getEventsDao().insertEvents(eventsPojo);
                Log.d(TAG, "Events Pojo insert Success " + success);
                int lastRecordID = database.getEventsDao().returnLastInsertedID();
                Log.d(TAG, " Last Row ID " + lastRecordID);
                Toast.makeText(getContext(), " Homework added successfully ", Toast.LENGTH_SHORT).show();
                //add Total Exams Fragment
                if (Utilities.haveInternet(getActivity())) {
                    // EventService is started only when Utilities.haveInternet reports a
                    // connection; offline, this code saves the row locally and starts no service.
                    Intent intent = new Intent(getActivity(), EventService.class);
                    intent.putExtra("task", "addHomework");
                    intent.putExtra("parcel_data", eventsPojo);
                    intent.putExtra("local_table_id", lastRecordID);
                    getActivity().startService(intent);
                }
                // Returns to ExamsFragment with SelectedDate, so it opens on the date of the saved
                // entry.
                ExamsFragment fragment = new ExamsFragment();
                Bundle args = new Bundle();
                args.putString("selectDate", SelectedDate);
                fragment.setArguments(args);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.main_container, fragment);
                transaction.commit();

            } else if (homeworkType.equals("edit")) {
                // Edit path: builds the row from the form and writes it to the existing record by
                // homeworkID.
                EventsPojo eventsPojo = new EventsPojo();
                eventsPojo.setEventsTitle(homeworkTitle.getText().toString());
                eventsPojo.setSubjectID(subjectID);
                eventsPojo.setEventsSubject(pickSubjectTxt.getText().toString());
                eventsPojo.setEventsColor(subjectColorCode);
                eventsPojo.setEventsNotes(homeworkNotes.getText().toString());
                eventsPojo.setEventsDate(dateTimeTxt.getText().toString());
                eventsPojo.setEventsType("homework");
                eventsPojo.setEventsSubTitle(pickSubjectTxt.getText().toString());
                // Keeps the loaded status, so editing does not reset the status to not completed.
                eventsPojo.setEventsStatus(eventStatus);
                eventsPojo.setExamStartTime("");
                eventsPojo.setExamEndTime("");
                eventsPojo.setHolidayEndDate("");
                eventsPojo.setHolidayStartDate("");
                // All six image fields are blanked first, so images removed during the edit are
                // stored as empty paths instead of keeping their old values.
                eventsPojo.setImage1("");
                eventsPojo.setImage2("");
                eventsPojo.setImage3("");
                eventsPojo.setImage4("");
                eventsPojo.setImage5("");
                eventsPojo.setImage6("");
                eventsPojo.setUserID(userID);
                if (filePathNameList.size() == 1) {
                    eventsPojo.setImage1(filePathNameList.get(0));
                } else if (filePathNameList.size() == 2) {
                    eventsPojo.setImage1(filePathNameList.get(0));
                    eventsPojo.setImage2(filePathNameList.get(1));
                } else if (filePathNameList.size() == 3) {
                    eventsPojo.setImage1(filePathNameList.get(0));
                    eventsPojo.setImage2(filePathNameList.get(1));
                    eventsPojo.setImage3(filePathNameList.get(2));
                } else if (filePathNameList.size() == 4) {
                    eventsPojo.setImage1(filePathNameList.get(0));
                    eventsPojo.setImage2(filePathNameList.get(1));
                    eventsPojo.setImage3(filePathNameList.get(2));
                    eventsPojo.setImage4(filePathNameList.get(3));
                } else if (filePathNameList.size() == 5) {
                    eventsPojo.setImage1(filePathNameList.get(0));
                    eventsPojo.setImage2(filePathNameList.get(1));
                    eventsPojo.setImage3(filePathNameList.get(2));
                    eventsPojo.setImage4(filePathNameList.get(3));
                    eventsPojo.setImage5(filePathNameList.get(4));
                } else if (filePathNameList.size() == 6) {
                    eventsPojo.setImage1(filePathNameList.get(0));
                    eventsPojo.setImage2(filePathNameList.get(1));
                    eventsPojo.setImage3(filePathNameList.get(2));
                    eventsPojo.setImage4(filePathNameList.get(3));
                    eventsPojo.setImage5(filePathNameList.get(4));
                    eventsPojo.setImage6(filePathNameList.get(5));
                }
                // Updates the existing row's fields, including all six image paths and the status,
                // matched by userID and homeworkID.
                int success = database.getEventsDao().updateHomework(eventsPojo.getEventsColor(),
                        eventsPojo.getEventsSubject(),
                        eventsPojo.getSubjectID(),
                        eventsPojo.getEventsTitle(),
                        eventsPojo.getEventsDate(),
                        eventsPojo.getEventsNotes(),
                        eventsPojo.getImage1(),
                        eventsPojo.getImage2(),
                        eventsPojo.getImage3(),
                        eventsPojo.getImage4(),
                        eventsPojo.getImage5(),
                        eventsPojo.getImage6(),
                        eventsPojo.getEventsStatus(),
                        userID,
                        homeworkID);
                // The month key is updated in a separate call, so a date change moves the row to
                // its new month.
                database.getEventsDao().updateMonth(updateDatabaseMonth, homeworkID);
                Log.d(TAG, "Update Homework Success " + success);
                Toast.makeText(getContext(), " Homework updated successfully ", Toast.LENGTH_SHORT).show();
                //add Total Exams Fragment
                if (Utilities.haveInternet(getActivity())) {
                    Intent intent = new Intent(getActivity(), EventService.class);
                    intent.putExtra("task", "editHomework");
                    intent.putExtra("parcel_data", eventsPojo);
                    // On edit the service receives the row's return id, eventID, as
                    // "local_table_id", not the local homeworkID.
                    intent.putExtra("local_table_id", eventID);
                    getActivity().startService(intent);
                }
                ExamsFragment fragment = new ExamsFragment();
                Bundle args = new Bundle();
                args.putString("selectDate", SelectedDate);
                fragment.setArguments(args);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.main_container, fragment);
                transaction.commit();
            } else {
                // Reached when the type is neither "add" nor "edit"; nothing is saved.
                Toast.makeText(getContext(), "Check Your Internet Connections", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Lists subjects with a color swatch, and writes the tapped subject into the enclosing
     * fragment's pickSubjectTxt, subjectID and subjectColorCode fields.
     */
    public class MyListAdapter extends ArrayAdapter<InsertSubjectPojo> {
        private final Activity context;
        private final List<InsertSubjectPojo> subjectPojoList;

        public MyListAdapter(Activity context, List<InsertSubjectPojo> subjectPojoList) {

            // Resource 0 is passed because getView inflates its own row layout instead of using
            // the adapter's.
            super(context, 0, subjectPojoList);
            this.context = context;
            this.subjectPojoList = subjectPojoList;

        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            LayoutInflater inflater = context.getLayoutInflater();
            // A new row is inflated for every position; the recycled view passed in is not reused.
            View rowView = inflater.inflate(R.layout.homework_list_item, null, true);
            TextView txtTitle = rowView.findViewById(R.id.textview);
            ImageView subjectColor = rowView.findViewById(R.id.subjectColor);

            // Color.parseColor needs a valid color string; getSubjectFromServer puts "#dcdcdc" in
            // place of null or "null" before rows are built.
            subjectColor.setColorFilter(Color.parseColor(subjectPojoList.get(position).getSubjectColorCode()));
            txtTitle.setText(subjectPojoList.get(position).getSubjectTitle());

            // The tap is caught on the title text, not on the whole row.
            txtTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pickSubjectTxt.setText(subjectPojoList.get(position).getSubjectTitle());
                    // Stores the subject's return id, the id that validate saves as the event's
                    // subjectID.
                    subjectID = subjectPojoList.get(position).getReturnSubjectID();
                    Log.d(TAG, " Choose Subject ID is " + subjectID);
                    subjectColorCode = subjectPojoList.get(position).getSubjectColorCode();

                    // Dismisses the dialog held in the shared field if it is still showing.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

            return rowView;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable in touch mode and hold focus for the key listener below
        // to receive the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on ACTION_UP only, so one back press triggers one transaction. Other key
                // events are left to the default handling.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        ExamsFragment fragment = new ExamsFragment();
                        Bundle args = new Bundle();
                        args.putString("selectDate", SelectedDate);
                        fragment.setArguments(args);
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.main_container, fragment);
                        transaction.commit();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public void showDialog() {

        // Built from thisActivity and stored in the shared dialog field, which replaces any
        // subject picker held there.
        dialog = new Dialog(thisActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.common_loading);
        avi = dialog.findViewById(R.id.avi);
        // A transparent window background shows only the loading indicator from
        // R.layout.common_loading.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        startAnim();
    }

    void startAnim() {
        avi.show();
    }

    void stopAnim() {
        // Hides only the indicator; the dialog itself stays open.
        avi.hide();
    }

    /**
     * Reads a file and returns its whole content as Base64 text, or "" when the file cannot be
     * opened or read.
     */
    public String getStringFile(File f) {
        InputStream inputStream;
        final String imgs = "";
        try {
            inputStream = new FileInputStream(f.getAbsolutePath());

            // The file is read in chunks of up to 10240 bytes, each written through the Base64
            // stream as it arrives.
            byte[] buffer = new byte[10240];//specify the size to allow
            int bytesRead;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            Base64OutputStream output64 = new Base64OutputStream(output, Base64.DEFAULT);

            while ((bytesRead = inputStream.read(buffer)) != -1) {
                output64.write(buffer, 0, bytesRead);
            }
            // Closing the Base64 stream writes its final encoded bytes and padding, so it must
            // close before the output is read into a string.
            output64.close();
            final String imgs1 = output.toString();
            Log.d("Encoded", "" + imgs1);
            return imgs1;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imgs;
    }

    private void SaveImage(Bitmap finalBitmap) throws IOException {

        // Images go under Timetable/Homework in the external storage root, and mkdirs creates any
        // missing parent folders.
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/Timetable/Homework");
        Log.d(TAG, "Directory Creation " + myDir);
        if (!myDir.exists()) {
            myDir.mkdirs();
        }

        // nextInt(1000) gives 0 to 999, so names run from homework0.jpg to homework999.jpg. If the
        // name is already on disk, that file is left alone and a new uniquely named file is
        // created in the same folder instead.
        Random generator = new Random();
        int n = 1000;
        n = generator.nextInt(n);
        String fname = "homework" + n
                + ".jpg";



        // Picks the random name first; only when a file with that name is already there is a fresh
        // name requested.
        File file = new File(myDir, fname);
        if (file.exists())
            file = File.createTempFile("homework", ".jpg", myDir);
        // When createNewFile throws, the IOException reaches the Done handler's catch before any
        // path is added.
        if(!file.exists()){
            file.createNewFile();
        }
        try {
            // The path is added before the bytes are written, so paths keep the order in which
            // SaveImage is called, which is the slot order of listOfImageBitmap.
            filePathNameList.add(file.getPath());
            Log.d(TAG, "File Path " + file.getPath());
            Log.d(TAG, " FILE PATH Size " + filePathNameList.size());


            FileOutputStream out = new FileOutputStream(file);

            // The file is written at JPEG quality 100, so the stored copy loses no more than one
            // JPEG encoding.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns true only when read and write external storage are both granted. Otherwise it
     * requests whichever are missing and returns false so the caller does not go on.
     */
    private boolean checkAndRequestPermissions() {
        Log.wtf("Check", "checkAndRequestPermissions");
        int writeExternalStoragePermission = ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readExternalStoragePermission = ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (readExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (writeExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // Requested through the activity, so the answer goes to the activity's permission
            // callback; this fragment's onRequestPermissionsResult only handles the camera request
            // code.
            ActivityCompat.requestPermissions(getActivity(), listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), PERMISSION_ALL);
            return false;
        }
        return true;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Single callback that onButtonPressed invokes with the Uri it is given.
         */
        void onFragmentInteraction(Uri uri);
    }
}
