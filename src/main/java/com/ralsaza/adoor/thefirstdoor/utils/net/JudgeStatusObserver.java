/*
 * Observer that routes each ResponseEntity by its status string. The success code goes to
 * onResponse. The logged-out code is dropped without any callback. Any other status, null
 * included, goes to onFailure. Completion and errors are ignored.
 */
package com.ralsaza.adoor.thefirstdoor.utils.net;

import com.ralsaza.adoor.thefirstdoor.entity.ResponseEntity;

import rx.Observer;

public abstract class JudgeStatusObserver<T> implements Observer<ResponseEntity<T>> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(ResponseEntity<T> tResponseEntity) {
        if (StatusCode.SUC.equals(tResponseEntity.getStatus())) {
            onResponse(tResponseEntity);
        }else if (StatusCode.LOG.equals(tResponseEntity.getStatus())) {
        }else {
            onFailure(tResponseEntity);
        }
    }

    public abstract void onFailure(ResponseEntity<T> tResponseEntity);

    public abstract void onResponse(ResponseEntity<T> tResponseEntity);
}
