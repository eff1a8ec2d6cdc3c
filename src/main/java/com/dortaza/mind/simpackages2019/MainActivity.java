/*
 * Splits the chosen operator's two string arrays into package objects and binds each set to its
 * own ListView through CallAdapter or GAdapter. This activity is the one click listener for both
 * lists. onItemClick tells the lists apart by view id and copies the tapped package's six fields
 * into extras for the matching detail activity.
 */
package com.dortaza.mind.simpackages2019;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.dortaza.mind.simpackages2019.Call.CallAdapter;
import com.dortaza.mind.simpackages2019.Call.CallDataProvider;
import com.dortaza.mind.simpackages2019.Call.CallDetailActivity;
import com.dortaza.mind.simpackages2019.GInternet.GAdapter;
import com.dortaza.mind.simpackages2019.GInternet.GDataProvider;
import com.dortaza.mind.simpackages2019.GInternet.GDetailActivity;

import java.util.ArrayList;

/**
 * Lists the call and internet packages of the operator given by the int extra "id"; a tapped
 * package opens its detail screen.
 */
public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    // Indexed by "id" with the mapping of ButtonsActivity: zong 0, warid 1, ufone 2, telenore 3, jazz 4.
    private static final int[] CALL = {R.array.zong_call, R.array.warid_call, R.array.ufone_call,
            R.array.telenore_call, R.array.jazz_call};
    /**
     * Must keep the same length and order as CALL, since both are indexed by the same id.
     */
    private static final int[] INTERNET = {R.array.zong_internet, R.array.warid_internet,
            R.array.ufone_internet, R.array.telenore_internet, R.array.jazz_internet};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // A missing extra gives 0, which is zong; an id outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException at the array lookups below.
        int id = getIntent().getIntExtra("id", 0);

        ArrayList<CallDataProvider> calls = new ArrayList<CallDataProvider>();
        // Every item needs at least six fields or f[5] throws; fields after the sixth are dropped.
        for (String[] f : packages(CALL[id])) {
            calls.add(new CallDataProvider(f[0], f[1], f[2], f[3], f[4], f[5]));
        }
        ArrayList<GDataProvider> internet = new ArrayList<GDataProvider>();
        for (String[] f : packages(INTERNET[id])) {
            internet.add(new GDataProvider(f[0], f[1], f[2], f[3], f[4], f[5]));
        }

        ListView callList = findViewById(R.id.call_list);
        callList.setAdapter(new CallAdapter(this, R.layout.list_item, calls));
        callList.setOnItemClickListener(this);

        ListView internetList = findViewById(R.id.internet_list);
        internetList.setAdapter(new GAdapter(this, R.layout.list_item, internet));
        internetList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> list, View row, int position, long rowId) {
        // The cast holds for both lists because GDataProvider extends CallDataProvider.
        CallDataProvider p = (CallDataProvider) list.getItemAtPosition(position);
        // Any list other than call_list opens GDetailActivity.
        Intent i = new Intent(this, list.getId() == R.id.call_list ? CallDetailActivity.class : GDetailActivity.class);
        i.putExtra("title", p.getTitle());
        i.putExtra("detail", p.getDetail());
        i.putExtra("validity", p.getValidity());
        i.putExtra("volume", p.getVolume());
        // The detail screens read the price under "charges".
        i.putExtra("charges", p.getPrice());
        i.putExtra("code", p.getCode());
        startActivity(i);
    }

    /** Each item of the array is one package: title|detail|validity|volume|price|code. */
    private ArrayList<String[]> packages(int arrayId) {
        ArrayList<String[]> fields = new ArrayList<String[]>();
        for (String item : getResources().getStringArray(arrayId)) {
            // split takes a regex, so the bar is escaped. Trailing empty fields are removed, so
            // "A|B|C|D|E|" gives five fields, and onCreate then throws on f[5].
            fields.add(item.split("\\|"));
        }
        return fields;
    }
}
