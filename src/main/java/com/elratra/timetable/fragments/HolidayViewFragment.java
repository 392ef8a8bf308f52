/*
 * Shows a signed-in user's holidays for one month as a list and as coloured marks on a compact
 * calendar, and lets the user add or delete holidays. onCreateView builds the views, fills the
 * colour palette and sends the first list request for the current month. HolidayList fetches JSON
 * from the server and swaps in a new HolidayPageAdapter. As the adapter binds each row, it adds
 * calendar events and replaces the calendar's listener. Scrolling the calendar to another month
 * triggers a new list request, and a confirmed delete reloads a fresh copy of this fragment.
 */
package com.elratra.timetable.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elratra.timetable.R;
import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.others.Config;
import com.elratra.timetable.others.Utilities;
import com.elratra.timetable.pojo.HolidayPojo;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment hosted by MainActivity; its code casts getActivity() to MainActivity to reach the
 * toolbar, so another host activity would fail with a ClassCastException.
 */
public class HolidayViewFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Used both as the log tag and as the Volley request tag, so HolidayList can cancel its own
     * earlier list requests by this value.
     */
    private static String TAG = "HolidayViewFrg";
    private String mParam1;
    private String mParam2;
    public CalendarView calendarView;
    public CompactCalendarView compactCalendarView;
    /**
     * Holds the English month name that is sent as the month query parameter; the scroll listeners
     * read it back with getText() to build the request URL.
     */
    TextView monthscrolled;

    /**
     * The lists are static, so every instance of this fragment shares them; HolidayList fills the
     * RecyclerView that this instance's latest onCreateView stored.
     */
    private static ArrayList<HolidayPojo> data;
    /**
     * Assigned in onCreateView and read by HolidayList's response handler when it installs a new
     * adapter.
     */
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager mlayoutManager;
    private RecyclerView.Adapter adapter;
    /**
     * Rebuilt as a new list on each successful list response, so the adapter from the previous
     * response keeps its own list.
     */
    private static ArrayList<HolidayPojo> mDataset;

    String monthselect = "January";
    FloatingActionButton fab;
    String[] namearray = {"Holiday1", "Holiday2", "Holiday3"};
    /**
     * Opened in onCreateView; the user id it yields gates the first request.
     */
    SharedPreferences sharedpreferences;
    /**
     * Read from the "userID" preference, where 0 means no id is stored; the scroll listeners reuse
     * it in every later request.
     */
    int user_id;
    /**
     * Loading dialog created by showDialog; HolidayList's handlers and dismissLoading close it
     * only when it exists and is showing.
     */
    Dialog dialog;
    AVLoadingIndicatorView avi;
    /**
     * Palette indexed by list position; filled by pickColors, which onCreateView calls before any
     * row can be bound.
     */
    List<String> colorsString;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM-yyyy", Locale.getDefault());
    private OnFragmentInteractionListener mListener;
    /**
     * Created lazily by getVolleyQueue and stopped in onDestroy; both list and delete requests
     * share it.
     */
    private RequestQueue volleyQueue;

    /**
     * Turns on the options-menu callbacks, so onCreateOptionsMenu and onPrepareOptionsMenu run for
     * this fragment.
     */
    public HolidayViewFragment() {
        setHasOptionsMenu(true);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HolidayViewFragment.
     */
    public static HolidayViewFragment newInstance(String param1, String param2) {
        HolidayViewFragment fragment = new HolidayViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment came from newInstance; the no-argument
        // constructor used elsewhere in this file leaves both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_holiday_view, container, false);
        ((MainActivity) getActivity()).toolbar.setTitle("Holidays");
        // Writes "dayView" under the "backbutton" key each time the view is created; commit()
        // writes synchronously, so the value is stored before the method goes on.
        SharedPreferences backbuttonpref = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE);
        SharedPreferences.Editor backbuttoneditor = backbuttonpref.edit();
        backbuttoneditor.putString("backbutton", "dayView");
        backbuttoneditor.commit();
        ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // Must run before the adapter binds rows, because onBindViewHolder reads colorsString by
        // position.
        pickColors();

        compactCalendarView = view.findViewById(R.id.compactcalendar_view);
        monthscrolled = view.findViewById(R.id.monthscrolled);
        Calendar c = Calendar.getInstance();
        // Full English month name of the current date, e.g. "June"; it is sent as
        // the month query parameter of the first request.
        String month_date = new SimpleDateFormat("MMMM", Locale.ENGLISH).format(c.getTime());
        Log.d("Mname",""+month_date);
        monthscrolled.setText(""+month_date);

        fab = view.findViewById(R.id.fab);
        // Replaces this fragment in main_container with AddHolidayFragment; no back-stack entry is
        // added.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.main_container, new AddHolidayFragment());
                fragmentTransaction.commit();
            }
        });

        recyclerView = view.findViewById(R.id.holiday_recycler);
        recyclerView.setHasFixedSize(true);
        // Vertical linear list; the fixed-size hint above tells RecyclerView that content changes
        // do not resize the view itself.
        mlayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mlayoutManager);
        sharedpreferences = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        user_id = sharedpreferences.getInt("userID", 0);
        Log.d(TAG, " User_id" + user_id);
        // The first fetch runs only with a stored user id and a network connection; without a
        // connection a toast is shown and the list stays empty.
        if (user_id != 0) {
            Log.d("Mname",""+month_date);
            if (Utilities.haveInternet(getActivity())) {
                // The dialog opens before the request is queued, so the response and error
                // handlers always find it to close.
                showDialog();
                HolidayList(Config.URL + "/list_holiday?user_id=" + user_id + "&month=" + month_date);
            } else {
                Toast.makeText(getContext(), "Check your Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }
        // Listener for the calendar; it stays in effect only until the adapter binds its first
        // row, since onBindViewHolder installs its own listener.
        compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked ) {
                // Looks up the events already added for the tapped day and only logs them.
                List<Event> events = compactCalendarView.getEvents(dateClicked);
                Log.d(TAG, "Day was clicked: " + dateClicked + " with events " + events);

            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                Log.d("Month Scrolled date", "" + firstDayOfNewMonth );
                String month_name = firstDayOfNewMonth.toString();

                // Three-letter month abbreviation from Date.toString()
                String res1 = month_name.substring(4, Math.min(month_name.length(), 7));
                Log.d(TAG, "Month was scrolled to: " + res1);
                // Turns the three-letter abbreviation into the full English name, e.g. "Jun"
                // becomes "June"; if nothing matches, the label keeps its previous text.
                if(res1.equals("Jan"))
                {
                    monthscrolled.setText("January");
                }
                else if(res1.equals("Feb"))
                {
                    monthscrolled.setText("February");
                }
                else if(res1.equals("Mar"))
                {
                    monthscrolled.setText("March");
                }
                else if(res1.equals("Apr"))
                {
                    monthscrolled.setText("April");
                }
                else if(res1.equals("May"))
                {
                    monthscrolled.setText("May");
                }
                else if(res1.equals("Jun"))
                {
                    monthscrolled.setText("June");
                }
                else if(res1.equals("Jul"))
                {
                    monthscrolled.setText("July");
                }
                else if(res1.equals("Aug"))
                {
                    monthscrolled.setText("August");
                }
                else if(res1.equals("Sep"))
                {
                    monthscrolled.setText("September");
                }
                else if(res1.equals("Oct"))
                {
                    monthscrolled.setText("October");
                }
                else if(res1.equals("Nov"))
                {
                    monthscrolled.setText("November");
                }
                else if(res1.equals("Dec"))
                {
                    monthscrolled.setText("December");
                }
                Log.d("Month Scrolled" , "" + monthscrolled.getText().toString() );
                Log.d(TAG, " User_id" + user_id);
                // The request for the scrolled month goes out with no network check and no loading
                // dialog; HolidayList cancels any list request still pending.
                HolidayList(Config.URL + "/list_holiday?user_id=" + user_id + "&month=" + monthscrolled.getText().toString());

            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Forwards to the listener only when one is set; onDetach clears it, so after detach the call
     * does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference so the detached activity is no longer reachable through
        // this fragment.
        mListener = null;
    }

    /**
     * Fetches one month's holidays from url and replaces the adapter with the result. Each call
     * cancels a list request still pending.
     */
    public void HolidayList(String url) {
        Log.d(TAG, " URL " + url);
        RequestQueue requestQueue = getVolleyQueue();
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A new list is assigned on every response, before the status code is checked.
                    mDataset = new ArrayList<>();
                    JSONObject jobj = new JSONObject(response.toString());
                    Log.d("RESPONSE", jobj.toString());
                    Log.d("length", String.valueOf(jobj.getInt("code")));
                    // Only code 200 updates the list and calendar; any other code leaves the
                    // current adapter and calendar marks as they are.
                    if (jobj.getInt("code") == 200) {
                        // The "data" value is read as a string and parsed again as an array; a
                        // missing key or a value that is not an array throws JSONException, which
                        // the catch below logs.
                        JSONArray jsonArray = new JSONArray(jobj.getString("data"));
                        Log.d("Length", "Array size" + jsonArray.length());
                        // An empty array still falls through to install an empty adapter, which
                        // clears the list for that month.
                        if (jsonArray.length() != 0) {

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                HolidayPojo getpojo = new HolidayPojo();
                                getpojo.setHoliday_id(object.getString("holiday_id"));
                                getpojo.setHolidaytitle(object.getString("holiday_title"));
                                getpojo.setShorttitle(object.getString("short_title"));
                                getpojo.setStartdate(object.getString("start_date"));
                                getpojo.setEnddate(object.getString("end_date"));

                                mDataset.add(getpojo);

                            }
                        }
                        // Clears the previous month's marks before the new adapter exists; events
                        // come back only as the new adapter binds rows.
                        compactCalendarView.removeAllEvents();
                        // Each response builds a new adapter with an empty eventPositions set, so
                        // every row of the new month can add its events once.
                        adapter = new HolidayPageAdapter(getActivity(), mDataset);
                        recyclerView.setAdapter(adapter);

                    }
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            stopAnim();
                            dialog.dismiss();

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Closes the loading dialog first, so an error never leaves it on screen.
                dismissLoading();
                Toast.makeText(getActivity(), "Check your Internet Connection", Toast.LENGTH_LONG).show();
                Toast.makeText(getContext(), "error" + error.toString(), Toast.LENGTH_LONG).show();
                Log.d("TAG", error.toString());
                // Only ServerError gets extra handling: when the server sent a response body, its
                // HTTP status code is shown in a toast.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {

                } else if (error instanceof AuthFailureError) {

                } else if (error instanceof ServerError) {
                    NetworkResponse response = error.networkResponse;
                    if (response != null) {
                        if (response.data != null) {
                            Toast.makeText(getContext(), "Err  " + response.statusCode, Toast.LENGTH_LONG).show();
                        }
                        int statusCode = response.statusCode;
                    }

                } else if (error instanceof NetworkError) {

                } else if (error instanceof ParseError) {

                }
            }
        }) {
            // Both requests override the headers and body content type to JSON; the requests are
            // GETs with a null body.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Application", "application/json");
                headers.put("Content-Type", "application/json");
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

        // 50000 ms initial timeout with Volley's default retry count and backoff multiplier.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Cancels every queued list request tagged with TAG before tagging and adding this one, so
        // a slow reply for an earlier month is not delivered after a later request. Delete
        // requests carry no tag and are not affected.
        requestQueue.cancelAll(TAG);
        jsObjRequest.setTag(TAG);
        requestQueue.add(jsObjRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers and clears the field; getVolleyQueue builds a new queue if
        // this object is used again.
        if (volleyQueue != null) {
            volleyQueue.stop();
            volleyQueue = null;
        }
    }

    private RequestQueue getVolleyQueue() {
        // The queue is built on the application context, so it does not keep a reference to the
        // activity.
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        }
        return volleyQueue;
    }

    private void dismissLoading() {
        // Guards against a dialog that was never created or is already closed, e.g. after a
        // response or a scroll request sent without showDialog.
        if (dialog != null && dialog.isShowing()) {
            stopAnim();
            dialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The root view must be focusable and focused to receive key events; without these two
        // calls the back-key listener below never fires.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Acts on key release only, so one back press runs the replacement once instead of
                // on both down and up.
                if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.main_container, new HomePageFragment());
                    fragmentTransaction.commit();
                    // Stores "back" under the "back" key after the transaction is queued; commit()
                    // writes it synchronously. Returning true consumes the key, so the activity's
                    // own back handling does not run.
                    SharedPreferences prefback = getActivity().getSharedPreferences("back", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edback = prefback.edit();
                    edback.putString("back","back");
                    edback.commit();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Binds holidays to cards and, as a side effect of binding, adds each row's start and end
     * dates to the fragment's calendar and sets the calendar's listener. Its state is the list,
     * the set of positions already marked, and the context.
     */
    public class HolidayPageAdapter extends RecyclerView.Adapter<HolidayPageAdapter.MyViewHolder> {

        private ArrayList<HolidayPojo> dataSet1;
        /**
         * Positions whose calendar events have been added; RecyclerView rebinds a position
         * whenever it scrolls back into view, and this set stops duplicate events.
         */
        private final Set<Integer> eventPositions = new HashSet<>();
        Context context;

        /**
         * The list is stored by reference, not copied; it is the mDataset built by the response
         * that created this adapter.
         */
        public HolidayPageAdapter(Context context, ArrayList<HolidayPojo> data) {
            this.dataSet1 = data;
            this.context = context;


        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holiday_cardview, parent, false);

            return new MyViewHolder(view);
        }


        @Override

        public void onBindViewHolder(MyViewHolder holder, int listPosition) {

            // Reads title and both dates from the item at this position. Both dates must have
            // three dash-separated numeric parts, or parsing throws.
            holder.text
                    .setText((dataSet1.get(listPosition).getHolidaytitle()));
            String get_start_date = dataSet1.get(listPosition).getStartdate();
            String get_end_date = dataSet1.get(listPosition).getEnddate();
            Log.d("GetEndDate", "" + get_end_date);
            Log.d("GetStrartDate", "" + get_start_date);
            // Dates arrive as yyyy-MM-dd
            String[] get_date = get_start_date.split("-");
            // split("-") on yyyy-MM-dd gives [year, month, day]; parseInt drops leading zeros, so
            // month part "03" with day part "07" displays as "7-3-" followed by the year.
            int day_date = Integer.parseInt(get_date[2]);
            int mon_day = Integer.parseInt(get_date[1]);
            int yr_day = Integer.parseInt(get_date[0]);
            Log.d("3 strings", "" + day_date + mon_day + yr_day);
            holder.date.setText(day_date + "-" + mon_day + "-" + yr_day);
            String[] get_end_date_parts = get_end_date.split("-");
            int getendday = Integer.parseInt(get_end_date_parts[2]);
            int getenddate = Integer.parseInt(get_end_date_parts[1]);
            int getendyear = Integer.parseInt(get_end_date_parts[0]);
            Log.d("3 strings", "" + getendday + getenddate + getendyear);
            holder.end_date.setText(getendday + "-" + getenddate + "-" + getendyear);
            // The row's circle takes the palette colour at the same index as the row; the calendar
            // events below use the same colour, so a row and its dates match.
            holder.circleimg.setColorFilter(Color.parseColor(colorsString.get(listPosition)));

            // Each bind installs a new click listener on the icon; it opens a confirm dialog for
            // the holiday at this position.
            holder.nexticon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Dialog delete_holiday_dialog = new Dialog(getContext());
                    delete_holiday_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    delete_holiday_dialog.setContentView(R.layout.delete_dialog_box);
                    Window window = delete_holiday_dialog.getWindow();
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView text = delete_holiday_dialog.findViewById(R.id.centertext);
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    Button cancel_btn = delete_holiday_dialog.findViewById(R.id.cancel_btn);
                    Button exitbtn = delete_holiday_dialog.findViewById(R.id.exit_btn);
                    text.setText("Are you sure do you want delete this Holidays?");
                    cancel_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            delete_holiday_dialog.dismiss();
                        }
                    });
                    exitbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            delete_holiday_dialog.dismiss();
                            // The dialog is closed before the request starts; deleteHoliday shows
                            // its own progress dialog and reloads the fragment when the server
                            // reports success.
                            deleteHoliday(Config.URL + "/delete_holidays/" + dataSet1.get(listPosition).getHoliday_id());
                        }
                    });
                    delete_holiday_dialog.show();
                }
            });

            // Calendar.getInstance starts from the current moment, and only year, month and day
            // are replaced, so the event time keeps the current hour, minute and second.
            Calendar calendarr1 = Calendar.getInstance();
            calendarr1.set(Calendar.YEAR, yr_day);
            // Calendar months are zero-based, so the parsed month is reduced by one, e.g. "03"
            // becomes index 2.
            calendarr1.set(Calendar.MONTH, mon_day - 1);
            calendarr1.set(Calendar.DAY_OF_MONTH, day_date);


            Calendar endcalendar = Calendar.getInstance();
            endcalendar.set(Calendar.YEAR, getendyear);
            endcalendar.set(Calendar.MONTH, getenddate - 1);
            endcalendar.set(Calendar.DAY_OF_MONTH, getendday);

            long startmillitime = calendarr1.getTimeInMillis();
            long endmillitime = endcalendar.getTimeInMillis();
            Log.d("millitime", "" + calendarr1.getTimeInMillis());
            // The calendar shows Sunday as the first day of the week; this is set again on every
            // bind.
            compactCalendarView.setFirstDayOfWeek(Calendar.SUNDAY);
            Log.d("month current", "" + calendarr1.get(Calendar.MONTH));
            // HashSet.add returns true only on the first add of a position, so start and end
            // events are added once per position for this adapter's lifetime.
            if (eventPositions.add(listPosition)) {
                Event ev1 = new Event(Color.parseColor(colorsString.get(listPosition)), startmillitime, "Some extra data that I want to store.");
                compactCalendarView.addEvent(ev1);
                Event ev2 = new Event(Color.parseColor(colorsString.get(listPosition)), endmillitime, "Some extra data that I want to store.");
                compactCalendarView.addEvent(ev2);
            }
            String current_month = new SimpleDateFormat("MMM").format(calendarr1.getTime());
            Log.d("Current_month", "" + current_month);
            List<Event> dateClicked = compactCalendarView.getEvents(1433701251000L);

            // Replaces the calendar listener on every bind, including the one from onCreateView;
            // the listener in place is the one from the most recently bound row and captures that
            // row's position.
            compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
                @Override
                public void onDayClick(Date dateClicked ) {
                    List<Event> events = compactCalendarView.getEvents(dateClicked);
                    Log.d(TAG, "Day was clicked: " + dateClicked + " with events " + events);
                }

                @Override
                public void onMonthScroll(Date firstDayOfNewMonth) {
                    Log.d("Month Scrolled date", "" + firstDayOfNewMonth );
                    String month_name = firstDayOfNewMonth.toString();

                    // Same month lookup as the listener in onCreateView, but the label is logged
                    // inside each branch.
                    String res1 = month_name.substring(4, Math.min(month_name.length(), 7));
                    if(res1.equals("Jan"))
                    {
                        monthscrolled.setText("January");
                        Log.d("Month Scrolled" , "" + monthscrolled.getText().toString() );
                    }
                    else if(res1.equals("Feb"))
                    {
                        monthscrolled.setText("February");
                        Log.d("Month Scrolled" , "" + monthscrolled.getText().toString() );
                    }
                    else if(res1.equals("Mar"))
                    {
                        monthscrolled.setText("March");
                        Log.d("Month Scrolled" , "" + monthscrolled.getText().toString() );
                    }
                    else if(res1.equals("Apr"))
                    {
                        monthscrolled.setText("April");
                        Log.d("Month Scrolled" , "" + monthscrolled.getText().toString() );
                    }
                    else if(res1.equals("May"))
                    {
                        monthscrolled.setText("May");
                        Log.d("Month Scrolled" , "" + monthscrolled.getText().toString() );
                    }
                    else if(res1.equals("Jun"))
                    {
                        monthscrolled.setText("June");
                        Log.d("Month Scrolled" , "" + monthscrolled.getText().toString() );
                    }
                    else if(res1.equals("Jul"))
                    {
                        monthscrolled.setText("July");
                        Log.d("Month Scrolled" , "" + monthscrolled.getText().toString() );
                    }
                    else if(res1.equals("Aug"))
                    {
                        monthscrolled.setText("August");
                        Log.d("Month Scrolled" , "" + monthscrolled.getText().toString() );
                    }
                    else if(res1.equals("Sep"))
                    {
                        monthscrolled.setText("September");
                        Log.d("Month Scrolled" , "" + monthscrolled.getText().toString() );
                    }
                    else if(res1.equals("Oct"))
                    {
                        monthscrolled.setText("October");
                        Log.d("Month Scrolled" , "" + monthscrolled.getText().toString() );
                    }
                    else if(res1.equals("Nov"))
                    {
                        monthscrolled.setText("November");
                        Log.d("Month Scrolled" , "" + monthscrolled.getText().toString() );
                    }
                    else if(res1.equals("Dec"))
                    {
                        monthscrolled.setText("December");
                        Log.d("Month Scrolled" , "" + monthscrolled.getText().toString() );
                    }

                    Log.d("Month Scrolled" , "" + monthscrolled.getText().toString() );
                    Log.d(TAG, " User_id" + user_id);
                    // Fetches the scrolled month; the response replaces this adapter, so the lines
                    // after this one still read the list of the adapter that set the listener.
                    HolidayList(Config.URL + "/list_holiday?user_id=" + user_id + "&month=" + monthscrolled.getText().toString());

                    String gerstartdate = dataSet1.get(listPosition).getStartdate();

                    Log.d("get start date",""+ gerstartdate);

                    // Characters 5 and 6 of a yyyy-MM-dd string are the two-digit month, e.g.
                    // "03", which the chain below maps to a name in monthselect.
                    String gerstartdatenum = gerstartdate.substring(5, Math.min(gerstartdate.length(), 7));
                    Log.d("startDateMonthInNumber",""+ gerstartdatenum);

                    if (gerstartdatenum.equals("01")) {
                        monthselect = "January";
                        Log.d("month select",""+ monthselect); }
                    else if (gerstartdatenum.equals("02")){
                        monthselect = "February";
                        Log.d("month select",""+ monthselect);
                    } else if (gerstartdatenum.equals("03")){
                        monthselect = "March";
                        Log.d("month select",""+ monthselect);
                    }else if (gerstartdatenum.equals("04")){
                        monthselect = "April";
                        Log.d("month select",""+ monthselect);
                    }else if (gerstartdatenum.equals("05")){
                        monthselect = "May";
                    }else if (gerstartdatenum.equals("06")){
                        monthselect = "June";
                        Log.d("month select",""+ monthselect);
                    }else if (gerstartdatenum.equals("07")){
                        monthselect = "July";
                        Log.d("month select",""+ monthselect);
                    }else if (gerstartdatenum.equals("08")){
                        monthselect = "August";
                        Log.d("month select",""+ monthselect);
                    }else if (gerstartdatenum.equals("09")){
                        monthselect = "September";
                        Log.d("month select",""+ monthselect);
                    }else if (gerstartdatenum.equals("10")){
                        monthselect = "October";
                        Log.d("month select",""+ monthselect);
                    }else if (gerstartdatenum.equals("11")){
                        monthselect = "November";
                        Log.d("month select",""+ monthselect);
                    }else if (gerstartdatenum.equals("12")){
                        monthselect = "December";
                        Log.d("month select",""+ monthselect);
                    }
                    Log.d("Month Selected",""+ monthselect);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The item count is the size of the list given at construction; the list is not
            // changed after the adapter is built.
            return dataSet1.size();
        }

        /**
         * Holds the card's views, looked up once per inflated card so binding does not search the
         * layout again.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView text, date, end_date;
            CardView cardView;
            ImageView nexticon;
            ImageView circleimg;

            public MyViewHolder(View itemView) {
                super(itemView);
                this.text = itemView.findViewById(R.id.holidayname);
                this.cardView = itemView.findViewById(R.id.cv);
                this.date = itemView.findViewById(R.id.holiday_date);
                this.nexticon = itemView.findViewById(R.id.nextIcon);
                // The icon is made visible in every holder; its click listener is set in
                // onBindViewHolder.
                this.nexticon.setVisibility(View.VISIBLE);
                this.circleimg = itemView.findViewById(R.id.subcolor);
                this.end_date = itemView.findViewById(R.id.holiday_end_date);
            }
        }
    }

    public void deleteHoliday(String url) {
        Log.d(TAG, "Delete Holidays");
        Log.d(TAG, "URL " + url);
        // A blocking progress dialog shown for the whole request; both the response and error
        // handlers dismiss it first.
        final ProgressDialog progress = new ProgressDialog(getContext());
        progress.setTitle("Loading");
        progress.setMessage("Wait while loading...");
        progress.setCancelable(false); // disable dismiss by tapping outside of the dialog
        progress.show();
        RequestQueue requestQueue = getVolleyQueue();
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progress.dismiss();
                try {
                    JSONObject jobj = new JSONObject(response.toString());
                    Log.d("JSON RESPONSE", String.valueOf(jobj));
                    // On code 200 a new instance of this fragment replaces the current one, so the
                    // list is fetched again for the current month through onCreateView. Other
                    // codes only dismiss the progress dialog.
                    if (jobj.getInt("code") == 200) {
                        Toast.makeText(getContext(), " Holidays Deleted Successfully ", Toast.LENGTH_SHORT).show();
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.main_container, new HolidayViewFragment());
                        fragmentTransaction.commit();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getContext(),"Check Your Internet Connection",Toast.LENGTH_LONG).show();
                progress.dismiss();
                Log.d("Error", error.toString());
                // As in HolidayList, only ServerError reads the response; the status code and body
                // are stored in locals and nothing more is done with them.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {

                } else if (error instanceof AuthFailureError) {

                } else if (error instanceof ServerError) {
                    NetworkResponse response = error.networkResponse;
                    if (response != null) {
                        byte[] htmlBodyBytes = response.data;
                        int statusCode = response.statusCode;
                    }

                } else if (error instanceof NetworkError) {

                } else if (error instanceof ParseError) {

                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Application", "application/json");
                headers.put("Content-Type", "application/json");
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // Same 50000 ms timeout and default retry settings as the list request.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued without a tag, so HolidayList's cancelAll(TAG) never cancels a delete.
        requestQueue.add(jsObjRequest);

    }

    /**
     * Builds a new list each call, replacing any earlier one; the order fixes which colour each
     * list position gets, starting at index 0.
     */
    public void pickColors() {
        colorsString   = new ArrayList<String>();

        colorsString.add("#ffe6e6");
        colorsString.add("#ccffee");
        colorsString.add("#ffffe6");
        colorsString.add("#e6faff");
        colorsString.add("#ffe6ee");
        colorsString.add("#ffe6cc");
        colorsString.add("#ffffff");
        colorsString.add("#ffb3b3");
        colorsString.add("#99ffdd");
        colorsString.add("#ffffb3");
        colorsString.add("#b3f0ff");
        colorsString.add("#ffb3cc");
        colorsString.add("#ffbf80");
        colorsString.add("#e6e6e6");
        colorsString.add("#ff6666");
        colorsString.add("#1affb2");
        colorsString.add("#ffff66");
        colorsString.add("#4ddbff");
        colorsString.add("#ff4d88");
        colorsString.add("#ff8c1a");
        colorsString.add("#bfbfbf");
        colorsString.add("#ff0000");
        colorsString.add("#00e699");
        colorsString.add("#ffff33");
        colorsString.add("#00ccff");
        colorsString.add("#ff1a66");
        colorsString.add("#cc6600");
        colorsString.add("#666666");
        colorsString.add("#990000");
        colorsString.add("#006644");
        colorsString.add("#cccc00");
        colorsString.add("#007a99");
        colorsString.add("#b3003b");
        colorsString.add("#994d00");
        colorsString.add("#000000");

    }

    /**
     * Callback contract for the host; onButtonPressed calls it only while mListener is set.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the menu resource before the super call; onPrepareOptionsMenu then hides the
        // two items named there.
        inflater.inflate(R.menu.empty, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // findItem is expected to find both ids in the inflated menu; if either is missing,
        // setVisible is called on null and throws.
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_settings).setVisible(false);
    }

    /**
     * Opens a full-screen-width loading dialog with the indicator running; HolidayList closes it
     * after a response that parses or an error.
     */
    public void showDialog() {
        // Each call creates a new dialog and overwrites the field, so only the most recent dialog
        // can be closed through it.
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.common_loading);
        avi = dialog.findViewById(R.id.avi);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // Starts the indicator after show(); avi must come from this dialog's layout, or startAnim
        // and stopAnim would fail with a null reference.
        startAnim();
    }

    /**
     * Needs avi set by showDialog first.
     */
    void startAnim() {
        avi.show();
    }

    /**
     * Called only after checking that the dialog exists, which also means avi has been set.
     */
    void stopAnim() {
        avi.hide();
    }
}
