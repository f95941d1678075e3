package com.ixvozo.addresses.db;

import androidx.lifecycle.LiveData;

import com.ixvozo.addresses.models.CatWithAddresses;
import com.ixvozo.addresses.models.Category;

import i.v.d_2;

import java.util.List;

/**
 * Every query reads the CatWithAddresses view, which pairs each address with its category and,
 * where one exists, its bookmark.
 */
public interface AddressDao {

    d.r.d_2.b<Integer, CatWithAddresses> getPagedCatWithAddresses();

    Object getCategories(d_2<? super List<Category>> continuation);

    LiveData<List<CatWithAddresses>> getAddressesByCategory(int categoryId);

    LiveData<CatWithAddresses> getAddressById(int id);

    d.r.d_2.b<Integer, CatWithAddresses> getPagedAddresses();

    d.r.d_2.b<Integer, CatWithAddresses> getPagedAddressesByCategory(int categoryId);

    d.r.d_2.b<Integer, CatWithAddresses> getPagedAddressesByCategoryAndName(int categoryId, String name);

    d.r.d_2.b<Integer, CatWithAddresses> getPagedAddressesByName(String name);

    LiveData<List<CatWithAddresses>> getAllAddresses();

}
