// Stand-in for the publisher SDK's pay type: only the type this channel pays with.
package com.gama.base.bean;

public enum SPayType {
	GOOGLE
}
