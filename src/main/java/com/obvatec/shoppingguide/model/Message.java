package com.obvatec.shoppingguide.model;

public class Message {
}
