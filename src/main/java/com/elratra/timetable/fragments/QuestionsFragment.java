/*
 * Lists question papers for the user id stored in MyPrefs, either the user's own papers or, with
 * argument shared = 1, the ones shared with the user. With a connection, it shows a loading dialog
 * and GETs getquestions. A code-200 answer is cached as one Room row per (user, shared) pair
 * holding the whole JSON text, then showQuestions turns the data array into QuestionsPojo rows for
 * QuestionAdapter. Offline, the cached JSON for the same pair goes through the same showQuestions,
 * so live and cached answers render identically. The toolbar search item reveals a search card
 * whose text filters the adapter by title on every edit.
 */
package com.elratra.timetable.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.objects.QuestionsPojo;
import com.elratra.timetable.others.Config;
import com.elratra.timetable.others.Utilities;
import com.wang.avi.AVLoadingIndicatorView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * List of the user's question papers (or, with the argument "shared" = 1, of the ones shared with
 * the user), loaded from the server and cached for offline use; a row opens
 * QuestionsDetailsFragment.
 */
public class QuestionsFragment extends Fragment {
    private static String TAG = "QuestionsFragment";

    RecyclerView recyclerView;
    EditText searchView;
    CardView search_cv;
    TextView emptyTxt;
    LinearLayout listLayout;
    AVLoadingIndicatorView avi;
    Dialog dialog;
    AppDatabase database;
    Activity thisActivity;
    /**
     * Stays null until showQuestions receives a non-empty data array; the search watcher checks it
     * for that reason.
     */
    QuestionAdapter adapter;
    /**
     * The adapter receives this same list object, and its filter clears and refills it, so after a
     * search this field holds only the matching rows.
     */
    private List<QuestionsPojo> questionList;
    int userID = 0;
    /**
     * 0 for the user's own papers and 1 for shared ones. It selects the URL suffix and the cache
     * row, and it is copied onto every parsed row.
     */
    int shared = 0;

    /**
     * Without this call the fragment's onCreateOptionsMenu and onPrepareOptionsMenu would not be
     * invoked, and the search item would not be added.
     */
    public QuestionsFragment() {
        // Required empty public constructor
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_questions, container, false);
        thisActivity = getActivity();
        ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.main_container, new HomePageFragment());
                fragmentTransaction.commit();
            }
        });
        // Same marker as NotesFragment: the back key goes to the home screen.
        SharedPreferences prefs = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("backbutton", "NotesList");
        editor.commit();

        // The DAO calls in this class run synchronously on the main thread, both here and in the
        // Volley listener, which Volley delivers on the main thread. Room refuses main-thread
        // queries unless this option is set.
        database = Room.databaseBuilder(getContext(),
                AppDatabase.class, "timetable").allowMainThreadQueries().build();

        if (getArguments() != null) {
            // This must be read before the URL and the cache lookup below, both of which depend on
            // it; a bundle without the key gives the user's own list.
            shared = getArguments().getInt("shared", 0);
        }

        searchView = v.findViewById(R.id.search);
        search_cv = v.findViewById(R.id.search_cv);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The adapter only exists once question papers have been loaded
                if (adapter != null) {
                    // Every edit re-filters from the adapter's full copy, so deleting characters
                    // brings back rows that an earlier, longer search had hidden.
                    adapter.filter(searchView.getText().toString());
                }
            }
        });
        recyclerView = v.findViewById(R.id.note_recycler_view);
        recyclerView.setHasFixedSize(true);
        emptyTxt = v.findViewById(R.id.emptyTxt);
        listLayout = v.findViewById(R.id.list_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        SharedPreferences sp1 = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        userID = sp1.getInt("userID", 0);
        if (Utilities.haveInternet(thisActivity)) {
            showDialog();
            // For example, user 7 on the shared page requests Config.URL +
            // "/getquestions?user_id=7&shared=1", while the own-list page omits the suffix.
            String url = Config.URL + "/getquestions?user_id=" + userID;
            if (shared == 1) {
                url = url + "&shared=1";
            }
            getQuestionsFromServer(url);
        } else {
            // Offline: show the last answer cached for this list.
            QuestionsPojo cached = database.getQuestionDao().getQuestionsList(userID, shared);
            if (cached != null) {
                try {
                    // A stored answer with malformed JSON is only printed, leaving the list empty
                    // with no message.
                    showQuestions(new JSONObject(cached.getQuestion_values()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(getContext(), "Check your Internet Connection", Toast.LENGTH_LONG).show();
            }
        }
        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.subject_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Only the search item of the shared subject menu is shown on this screen; the other three
        // are hidden.
        menu.findItem(R.id.action_search).setVisible(true);
        menu.findItem(R.id.action_settings).setVisible(false);
        menu.findItem(R.id.action_goto_settings).setVisible(false);
        menu.findItem(R.id.action_save).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                // This only makes the card visible; the text field inside it was wired to the
                // filter in onCreateView.
                search_cv.setVisibility(View.VISIBLE);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills the list from a getquestions answer (live or cached); a code other than 200 shows the
     * server's message.
     */
    void showQuestions(JSONObject obj) throws JSONException {
        if (obj.getInt("code") == 200) {
            JSONArray data = obj.getJSONArray("data");
            if (data.length() > 0) {
                questionList = new ArrayList<QuestionsPojo>();
                for (int i = 0; i < data.length(); i++) {
                    JSONObject q = data.getJSONObject(i);
                    QuestionsPojo question = new QuestionsPojo();
                    question.setQuestionID(q.getInt("question_id"));
                    question.setQuestionTitle(q.getString("title"));
                    question.setQuestionDescription(q.getString("description"));
                    question.setSubjectID(q.getInt("subject_id"));
                    question.setQuestionColor(q.getString("subject_color"));
                    // The page's flag is copied onto each row, so a row records which list it came
                    // from.
                    question.setQuestionShared(shared);
                    questionList.add(question);
                }
                adapter = new QuestionAdapter(questionList);
                recyclerView.setAdapter(adapter);
            } else {
                emptyTxt.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(getContext(), obj.getString("message"), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Creates a fresh request queue for each call and stops it once the reply or the error has
     * been handled. With DefaultRetryPolicy(50000, 1, 1.0f), the first attempt may wait 50 s and
     * the single retry 100 s, so the error listener can take up to about 150 s to run.
     */
    public void getQuestionsFromServer(String questionUrl) {
        final RequestQueue queue = Volley.newRequestQueue(getContext());
        Log.d(TAG, " URL " + questionUrl);
        JsonObjectRequest getRequest = new JsonObjectRequest(
                Request.Method.GET,
                questionUrl,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, " Get Response" + response.toString());
                        try {
                            if (response.getInt("code") == 200) {
                                // One cached row per (user, shared) list holds the whole answer.
                                QuestionsPojo cache = new QuestionsPojo();
                                cache.setUser_id(userID);
                                cache.setQuestionShared(shared);
                                cache.setQuestion_values(response.toString());
                                // The existing row is looked up so that its id can be reused; the
                                // update then replaces that row instead of inserting a second one
                                // for the same user and page.
                                QuestionsPojo cached = database.getQuestionDao().getQuestionsList(userID, shared);
                                if (cached != null) {
                                    cache.setId(cached.getId());
                                    database.getQuestionDao().updateQuestion(cache);
                                } else {
                                    database.getQuestionDao().insertOnlySingleValue(cache);
                                }
                            }
                            // This is called for every code, so a non-200 answer shows the
                            // server's message and is not cached.
                            showQuestions(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Cleanup sits after the try block, so the queue is stopped and the dialog
                        // closed even when parsing throws.
                        queue.stop();
                        // The dialog exists only if showDialog ran, and the check also covers a
                        // dialog that is already closed.
                        if (dialog != null && dialog.isShowing()) {
                            stopAnim();
                            dialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        queue.stop();
                        if (dialog != null && dialog.isShowing()) {
                            stopAnim();
                            dialog.dismiss();
                        }
                        Toast.makeText(getContext(), "Check Your Internet Connection", Toast.LENGTH_LONG).show();
                        Log.d(TAG, error.toString());
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // The request is a GET with a null body; these headers and the JSON body content
                // type are sent regardless.
                headers.put("Application", "application/json");
                headers.put("Content-Type", "application/json");
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        getRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        queue.add(getRequest);
    }

    /**
     * avi is looked up inside this dialog, so startAnim and stopAnim only work after this method
     * has run at least once.
     */
    public void showDialog() {
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.common_loading);
        avi = dialog.findViewById(R.id.avi);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        startAnim();
    }

    void startAnim() {
        avi.show();
    }

    void stopAnim() {
        avi.hide();
    }

    /**
     * Adapter for question paper rows; keeps a full copy of the list for the title search.
     */
    public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.MyViewHolder> {
        private List<QuestionsPojo> questionList;
        /**
         * This is a snapshot of the rows taken at construction. filter always rebuilds the visible
         * list from it, never from the already filtered list.
         */
        private ArrayList<QuestionsPojo> arraylist;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView title, description;
            public CardView card;
            private LinearLayout colorLayout;
            /**
             * Captured from the row's initial background so that a recycled row, whose stripe was
             * recoloured for an earlier paper, can get the original back. newDrawable gives each
             * row its own instance.
             */
            private Drawable.ConstantState defaultStripe;

            public MyViewHolder(View view) {
                super(view);
                title = view.findViewById(R.id.question_title);
                description = view.findViewById(R.id.question_description);
                Typeface poppins = Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf");
                title.setTypeface(poppins);
                description.setTypeface(poppins);
                colorLayout = view.findViewById(R.id.sub_bg_color);
                defaultStripe = colorLayout.getBackground() != null ? colorLayout.getBackground().getConstantState() : null;
                card = view.findViewById(R.id.card_view);
            }
        }

        public QuestionAdapter(List<QuestionsPojo> questionList) {
            this.questionList = questionList;
            arraylist = new ArrayList<QuestionsPojo>();
            arraylist.addAll(questionList);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.question_row, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            final QuestionsPojo q = questionList.get(position);
            holder.title.setText(q.getQuestionTitle());
            holder.description.setText(q.getQuestionDescription());
            // A paper whose subject has no colour keeps the row's default stripe.
            if (!q.getQuestionColor().isEmpty() && !q.getQuestionColor().equals("null")) {
                holder.colorLayout.setBackgroundColor(Color.parseColor(q.getQuestionColor()));
            } else {
                holder.colorLayout.setBackground(holder.defaultStripe != null ? holder.defaultStripe.newDrawable() : null);
            }
            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The details screen receives only the paper's id and replaces this list in
                    // the main container.
                    QuestionsDetailsFragment questionsDetailsFragment = new QuestionsDetailsFragment();
                    Bundle args = new Bundle();
                    args.putInt("question_id", q.getQuestionID());
                    questionsDetailsFragment.setArguments(args);
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.main_container, questionsDetailsFragment);
                    fragmentTransaction.commit();
                }
            });
        }

        /**
         * Keeps the rows whose title contains the text, ignoring case; empty text shows all.
         */
        public void filter(String charText) {
            // Both sides are lowercased in the default locale, so the search "Math" matches the
            // title "Applied mathematics".
            charText = charText.toLowerCase(Locale.getDefault());
            // Clearing is safe because the full rows live in the separate arraylist copy.
            questionList.clear();
            if (charText.length() == 0) {
                questionList.addAll(arraylist);
            } else {
                for (QuestionsPojo q : arraylist) {
                    if (q.getQuestionTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                        questionList.add(q);
                    }
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // The count follows the filtered list, so it drops while a search is active.
            return questionList.size();
        }
    }
}
