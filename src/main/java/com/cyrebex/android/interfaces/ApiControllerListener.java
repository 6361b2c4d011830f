/*
 * Callback pair for an API call: one method takes the success value, the other a throwable plus
 * the Retrofit response.
 */
package com.cyrebex.android.interfaces;

import retrofit2.Response;

public interface ApiControllerListener<T> {

  void onApiControllerResponse(T response);

  void onApiControllerError(Throwable t, Response<T> r);
}
