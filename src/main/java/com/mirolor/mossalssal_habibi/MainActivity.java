/*
 * Shows the cached app list in a two-column grid and opens an entry's link when it is tapped.
 * onCreate reads the list once into apps. The same list feeds both the adapter and the layout
 * manager, and onItemClick indexes it by adapter position, so the grid and the field must hold the
 * same entries in the same order.
 */
package com.mirolor.mossalssal_habibi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mirolor.mossalssal_habibi.adapters.AppAdapter;
import com.mirolor.mossalssal_habibi.adapters.MyGridLayoutManager;
import com.mirolor.mossalssal_habibi.data.DataManager;
import com.mirolor.mossalssal_habibi.models.AppItem;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements AppAdapter.OnItemClickListener {

    private ArrayList<AppItem> apps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // getApps returns an empty list when nothing is stored or the stored text does not parse,
        // so the grid then shows no cells instead of failing.
        apps = new DataManager(this).getApps();

        RecyclerView recyclerView = findViewById(R.id.rvApps);
        recyclerView.setLayoutManager(new MyGridLayoutManager(this, 2, new ArrayList<Object>(apps)));
        AppAdapter adapter = new AppAdapter(apps, this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position, View v) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(position).getUrl())));
    }
}
