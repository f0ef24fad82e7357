// Stand-in for the publisher SDK's sign-in callback.
package com.gama.data.login;

import com.gama.data.login.response.SLoginResponse;

public interface ILoginCallBack {
	void onLogin(SLoginResponse response);
}
