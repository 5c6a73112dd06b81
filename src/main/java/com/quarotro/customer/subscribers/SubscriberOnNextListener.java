/*
 * Generic single-method callback that receives one value of type T per onNext call.
 */
package com.quarotro.customer.subscribers;

public interface SubscriberOnNextListener<T> {

    void onNext(T t);
}
