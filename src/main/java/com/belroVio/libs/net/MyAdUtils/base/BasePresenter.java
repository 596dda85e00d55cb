/*
 * Base for presenters that wire a view, a model created by reflection and a result listener
 * together. A subclass that extends BasePresenter<V, M, E> with concrete types gets its model
 * built from the second type argument. It is built through a constructor taking (Object,
 * OnHttpListener, OnResultListener) and receives mEOnHttpListener, which forwards onNext to
 * onSuccess and onError to onFailure, so subclasses handle results by overriding those two.
 * addVideoHit sends a separate request through HttpManager whose callbacks do nothing.
 */
package com.belroVio.libs.net.MyAdUtils.base;

import android.util.Log;

import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;

public class BasePresenter<V, M, E> implements OnResultListener<E> {
    private static final int MSG_SET_ALIAS = 1001;
    protected M mModel;
    protected V mIview;
    protected Object mRxObject;

    public BasePresenter() {
    }

    public BasePresenter(Object rxObject) {
        mRxObject = rxObject;
        // Unchecked cast: erasure means no check happens here, so a wrong type fails only where
        // mIview is later used as V.
        mIview = (V) rxObject;
        // Works only when called from a subclass that extends BasePresenter with concrete type
        // arguments; a direct instance, or a type variable in position 1, throws
        // ClassCastException, which the catch blocks below do not catch.
        ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
        try {
            Constructor<?> constructor = ((Class<?>) (parameterizedType.getActualTypeArguments()[1])).getDeclaredConstructor(Object.class, OnHttpListener.class, OnResultListener.class);
            // mEOnHttpListener is already set here because Java runs field initializers before the
            // rest of the constructor body, even though the field is declared further down.
            mModel = (M) constructor.newInstance(mRxObject, mEOnHttpListener, this);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

    }

    public BasePresenter(Object rxObject, OnHttpListener<E> httpListener) {
        mRxObject = rxObject;
    }

    public BasePresenter(Object rxObject, Object iView) {
        mRxObject = rxObject;
        mIview = (V) iView;
        ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
        try {
            Constructor<?> constructor = ((Class<?>) (parameterizedType.getActualTypeArguments()[1])).getDeclaredConstructor(Object.class, OnHttpListener.class, OnResultListener.class);
            mModel = (M) constructor.newInstance(mRxObject, mEOnHttpListener, this);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }


    protected OnHttpListener<E> mEOnHttpListener = new OnHttpListener<E>() {
        @Override
        public void onNext(E e) {
            BasePresenter.this.onSuccess(e);

        }

        @Override
        public void onError(Throwable e) {
            BasePresenter.this.onFailure(e);
        }
    };

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void onSuccess(E o) {
        try {
            // A null result makes toString throw, which the catch absorbs, so a null result is
            // logged only as a stack trace.
            Log.e("BasePresenter_onSuccess", o.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addVideoHit(String userId,  String identificationCode, String adId, String version) {
        AddVideoHit addVideoHit = new AddVideoHit(new OnHttpListener<String>() {
            @Override
            public void onNext(String o) throws Exception {

            }

            @Override
            public void onError(Throwable e) {

            }
        }, mRxObject);
        addVideoHit.setUserID(userId);
        addVideoHit.setIdentificationCode(identificationCode);
        addVideoHit.setAdID(adId);
        addVideoHit.setVersionCode(version);
        HttpManager.getInstance().postAction(addVideoHit);
    }
}
