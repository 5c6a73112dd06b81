/*
 * Sets up, in onCreate, the fields every screen shares: context points at the activity itself,
 * plus a request queue, a VolleyUtils built on that queue, and the support fragment manager. These
 * fields stay null until super.onCreate runs, so subclasses call it first. The container id stays
 * zero until a subclass sets it.
 */
package com.quarotro.customer.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.quarotro.customer.utils.VolleyUtils;

/**
 * Base of every screen: its Volley queue and helper, its fragment manager, and the id of the
 * container its fragments go in.
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener {

    public Context context;
    public RequestQueue requestQueue;
    public VolleyUtils mVolleyUtils;
    public FragmentManager fragmentManager;
    private int resourceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        requestQueue = Volley.newRequestQueue(this);
        // Built from the queue created just above, so these two lines must keep their order.
        mVolleyUtils = VolleyUtils.init(requestQueue, this);
        fragmentManager = getSupportFragmentManager();
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }

    @Override
    public void onClick(View v) {
    }
}
