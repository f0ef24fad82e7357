// Stand-in for the publisher SDK's billing callback.
package com.gama.sdk.callback;

import android.os.Bundle;

public interface IPayListener {
	void onPayFinish(Bundle bundle);
}
