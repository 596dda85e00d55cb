/*
 * Base for presenters that build their model by reflection. The constructor treats the Rx owner as
 * the view. It then instantiates the second type argument with that owner, httpListener and this
 * presenter, and httpListener forwards responses to onNext2 or onError2.
 */
package com.quatelix.app.presenter;

import com.belroVio.libs.net.listeners.OnHttpListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;

/**
 * 名称：BasePresenter2 <br>
 * 描述：基类 <br>
 */
public abstract class BasePresenter2<V, M, E> implements ResultCallback<E> {
    protected V view;//传递进来的view,如activity,fragment等
    protected M model;
    protected Object rxObject;

    public BasePresenter2(Object rxObject) {
        this.rxObject = rxObject;
        this.view = (V) rxObject;
        // 通过子类声明的第二个泛型参数反射创建model
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        try {
            Constructor<M> constructor = ((Class<M>) type.getActualTypeArguments()[1])
                    .getDeclaredConstructor(Object.class, OnHttpListener.class, ResultCallback.class);
            // httpListener is already set here, because field initializers run before the
            // constructor body despite their later position in the source.
            this.model = constructor.newInstance(this.rxObject, httpListener, this);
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

    protected OnHttpListener<E> httpListener = new OnHttpListener<E>() {
        @Override
        public void onError(Throwable e) {
            onError2(e);
        }

        @Override
        public void onNext(E e) {
            onNext2(e);
        }
    };

    public abstract void onNext2(E e);

    /**
     * Errors are ignored unless a subclass overrides this.
     */
    public void onError2(Throwable e) {
    }
}
