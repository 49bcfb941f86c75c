package com.ralsaza.adoor.thefirstdoor.rong;

/** Failure of a JSON conversion. */
public class HttpException extends Exception {
}
