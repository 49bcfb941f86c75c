/*
 * RxJava subscriber whose hooks do nothing by default. onBefore runs when the subscription starts,
 * and reqeustOver runs once the stream ends, whether it completes or fails. Subclasses that
 * override onCompleted or onError must call super to keep that end hook.
 */
package com.ralsaza.adoor.thefirstdoor.utils.net;

import rx.Subscriber;

public class CusSubsciber<T> extends Subscriber<T> {

    @Override
    public void onStart() {
        super.onStart();
        onBefore();
    }

    public void onBefore() {
    }

    @Override
    public void onCompleted() {
        reqeustOver();
    }

    @Override
    public void onError(Throwable e) {
        reqeustOver();
    }

    @Override
    public void onNext(T t) {
    }


    public void reqeustOver() {
    }
}
