/*
 * Base for the app's fragments. onAttach takes the request queue and Volley helper from the
 * hosting BaseActivity and builds a Gson and a DialogUtils. Subclasses must inflate into
 * parentView in onCreateView, because onViewCreated hides the keyboard and then binds ButterKnife
 * fields from that field. The goFragment methods replace or add the target in the host container
 * and push it onto the back stack under its class name. goFragmentBackRefresh hides the current
 * page instead, goFragmentNoBackStack empties the stack first, backFragment pops one entry, and
 * onClick only screens out repeated clicks.
 */
package com.quarotro.customer.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.quarotro.customer.activity.BaseActivity;
import com.quarotro.customer.utils.ClickUtils;
import com.quarotro.customer.utils.DialogUtils;
import com.quarotro.customer.utils.VolleyUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach by casting the activity, so hosting this fragment in any activity that is
     * not a BaseActivity throws ClassCastException.
     */
    public BaseActivity holder;
    /**
     * The application context, not the activity; subclasses use it for resources and toasts.
     */
    public Context context;
    protected View parentView;
    public RequestQueue requestQueue;
    protected DialogUtils dialogUtils;
    public VolleyUtils volleyUtils;
    public Gson gson;
    public GsonBuilder gsonBuilder;
    public void onAttach(Context context) {
        super.onAttach(context);
        // requestQueue and volleyUtils are the host activity's own instances, shared rather than
        // created here.
        holder = (BaseActivity) getActivity();
        this.context = holder.getApplicationContext();
        this.requestQueue=holder.requestQueue;
        this.volleyUtils=holder.mVolleyUtils;
        dialogUtils = new DialogUtils(holder);
        gsonBuilder=new GsonBuilder();
        // Pretty-printing with HTML escaping disabled; a new Gson is built on every attach.
        gson=gsonBuilder.setPrettyPrinting().disableHtmlEscaping().create();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard for each new view before binding; parentView must already hold the
        // inflated layout, or the binding has no views to find.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        ButterKnife.bind(this, parentView);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Returns parentView, which is null unless a subclass has set it.
        return parentView;
    }

    /**
     * back fragment
     */
    public void backFragment() {
        // Pops one back stack entry without first removing any fragment.
        backFragment(null);
    }

    /**
     * back fragment
     */
    public void backFragment(@Nullable Fragment sourceFragment) {
        // hide input method
        if (getView() != null && getView().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
        // The removal is committed as its own transaction and the pop is queued after it; both run
        // asynchronously, in that order.
        if(sourceFragment!=null){
            holder.fragmentManager.beginTransaction().remove(sourceFragment).commit();
        }
        holder.fragmentManager.popBackStack();
    }

    /**
     * go to next fragment
     */
    public void goFragment(Fragment targetFragment) {
        goFragment(targetFragment, null);
    }

    /**
     * go to next fragment
     */
    public void goFragment(Fragment targetFragment, Bundle args) {
        goFragment(targetFragment, args, true);
    }

    /**
     * back to current view refresh data
     */
    public void goFragment(Fragment targetFragment, boolean backRefresh) {
        goFragment(targetFragment, null, backRefresh);
    }

    /**
     * @param targetFragment
     * @param args
     * @param backRefresh    true:刷新当前 false:不刷新当前
     */
    public void goFragment(Fragment targetFragment, Bundle args, boolean backRefresh) {
        // hide input method
        if (getView() != null && getView().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
        FragmentTransaction transaction = holder.fragmentManager.beginTransaction();
        if (args != null)
            targetFragment.setArguments(args);
        // replace removes what is in the container, so the current page's view is destroyed and
        // rebuilt when back returns to it, which refreshes it; add leaves it alive underneath.
        if (backRefresh)
            transaction.replace(holder.getResourceId(), targetFragment, targetFragment.getClass().getName());
        else
            transaction.add(holder.getResourceId(), targetFragment, targetFragment.getClass().getName());

        //目标页加入调用栈
        transaction.addToBackStack(targetFragment.getClass().getName());
        // The class name serves as both the tag and the back stack name, so pushing the same class
        // twice gives two entries with one name.
        transaction.commit();
    }

    public void goFragmentBackRefresh(Fragment currentFragment, Fragment targetFragment) {
        goFragmentBackRefresh(currentFragment, targetFragment, null);
    }

    public void goFragmentBackRefresh(Fragment currentFragment, Fragment targetFragment, Bundle args) {
        FragmentTransaction transaction = holder.fragmentManager.beginTransaction();
        if (args != null)
            targetFragment.setArguments(args);

        //隐藏上一页
        transaction.hide(currentFragment);
        transaction.add(holder.getResourceId(), targetFragment, targetFragment.getClass().getName());
        //目标页加入调用栈
        transaction.addToBackStack(targetFragment.getClass().getName());
        transaction.commit();
    }

    /**
     * 清空后退stack跳转
     *
     * @param targetFragment
     */
    public void goFragmentNoBackStack(Fragment targetFragment) {
        goFragmentNoBackStack(targetFragment, null);
    }

    /**
     * 清空后退stack跳转
     *
     * @param targetFragment
     */
    public void goFragmentNoBackStack(Fragment targetFragment, Bundle args) {
        // Pops every entry, the first included. Fragments added outside the back stack are not
        // removed, and the following add is not recorded on the stack either.
        holder.fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction transaction = holder.fragmentManager.beginTransaction();
        if (args != null)
            targetFragment.setArguments(args);
        transaction.add(holder.getResourceId(), targetFragment);
        transaction.commit();
    }

    /**
     * 替换跳转
     *
     * @param targetFragment
     */
    public void goReplaceFragment(Fragment targetFragment) {
        FragmentTransaction transaction = holder.fragmentManager.beginTransaction();
        // Not added to the back stack, so popping cannot bring back the replaced page.
        transaction.replace(holder.getResourceId(), targetFragment);
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        // Returns at once when ClickUtils.isMultipleClick reports a repeated click.
        if (ClickUtils.isMultipleClick()) {
            return;
        }
    }
}
