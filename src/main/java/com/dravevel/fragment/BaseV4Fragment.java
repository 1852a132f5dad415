/*
 * Base for fragments that build their view in getView, have ButterKnife fields bound to it and
 * finish setup in initView. Rx subscriptions passed to addDisposable live until the view is
 * destroyed. They are then disposed, and the bindings are released.
 */
package com.dravevel.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Creates and binds the view; its destruction disposes the requests and unbinds.
 */
public abstract class BaseV4Fragment extends Fragment {
    private Unbinder mUnbinder;
    private CompositeDisposable mDisposables = new CompositeDisposable();

    public abstract View getView(LayoutInflater inflater);

    public abstract void initView(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getView(inflater);
        // Binding happens before initView, so bound fields are already set when a subclass uses
        // them.
        mUnbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    protected void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear, unlike dispose, leaves the container usable, so a view created again can still
        // register requests.
        mDisposables.clear();
        // Unbinding sets the bound fields back to null; mSwip is null after the activity is
        // destroyed.
        mUnbinder.unbind();
    }
}
